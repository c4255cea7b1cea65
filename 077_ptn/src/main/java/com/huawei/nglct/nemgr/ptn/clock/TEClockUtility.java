/*
 * Turns a packed clock-source id into a display name for one NE. Fixed ids from TEClockConstant
 * map to strings from a per-language ini resource. Other ids are unpacked into slot, subboard and
 * port fields and named from the board, subboard and port data in TEConfigurationDataMgr. Any id
 * it cannot place, or any slot with no board, gets the resource's noinfo string.
 */
package com.huawei.nglct.nemgr.ptn.clock;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TEClockUtility {


    /**
     * The language is read once, when the class loads, so a later language change does not alter
     * which ini file is used.
     */
    private static final String filename = "clockres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    private static String PAKAGE_PATH = "ptn" + File.separator + "res" + File.separator + "clock" + File.separator
            + TEClockUtility.filename;



    public static String getClockSourceName(int neid, int clockid) {
        StringBuffer name = new StringBuffer();
        // A generic id packs the slot in bits 24-31, the subboard in bits 16-23 and the port in
        // bits 0-15. For example, 0x03FF0005 gives slot 3, subboard 255 and port 5.
        int slotid = (clockid >> 24) & 0xFF;
        int portid = clockid & 0xFFFF;
        int subboardid = (clockid >> 16) & 0xFF;
        String clockname = null;
        // The fixed ids are tested first, ahead of the generic field decoding below.
        if (clockid == 15728641) {
            clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("extclock1");
            return clockname;
        } else if (clockid == 15728642) {
            clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("extclock2");
            return clockname;
        } else if (clockid == 65537) {
            clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("adapttopclock");
            return clockname;
        } else if (clockid == 65538) {
            clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("difftopclock1");
            return clockname;
        } else if (clockid == 65539) {
            clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("difftopclock2");
            return clockname;
        } else if (clockid == TEClockConstant.INNERCLOCK) {
            clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("innerclcok");
            return clockname;
        } else if (slotid == 0 && subboardid == 2) {
            slotid = (clockid >> 8) & 0xFF;
            int acrid = clockid & 0xFF;
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            if (null == board) {
                clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("noinfo");
                return clockname;
            }
            int boardtype = board.getBoardType();
            String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            name.append(slotid).append("-").append(boardname).append("-").append("ACR").append(acrid);
            return name.toString();
        } else if (slotid > 0 && portid > 0) {
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            if (null == board) {
                clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("noinfo");
                return clockname;
            }
            int boardtype = board.getBoardType();
            String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            // Subboard 255 gives slot-board-port. Any other value adds the subboard id and
            // subboard type name, and the port name is then looked up by the subboard type instead
            // of the board type.
            if (subboardid != 255) {
                int subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subboardid);
                String subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
                String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, subboardtype, portid);
                name.append(slotid).append("-").append(boardname).append("-").append(subboardid).append("-").append(subboardname).append("-").append(portname);
            } else {
                String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
                name.append(slotid).append("-").append(boardname).append("-").append(portname);
            }
            return name.toString();
        }
        clockname = TEGetFilePath.getResource(neid, TEClockUtility.PAKAGE_PATH).getString("noinfo");
        return clockname;
    }

}
