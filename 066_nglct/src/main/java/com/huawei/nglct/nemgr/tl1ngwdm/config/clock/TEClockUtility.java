/*
 * Turns a numeric clock source ID into a display name for a network element. The internal clock
 * takes a localised string from a per-language resource file. Any other ID is built from
 * configuration data as "slot-board-port(portname)". The ID packs a slot in bits 8–15 and a port
 * in bits 0–7, and slotIDNEToNM turns the packed slot byte into shelf*100+slot numbering.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 根据时钟源ID获取时钟名
 */

public class TEClockUtility {
    
    /**
     * The language is read once when the class loads, so the resource file name is fixed for the
     * life of the class.
     */
    private final static String filename="stringresource_"+
            TESysManagerBean.getInstance().getlanguage()+".ini";
    private static String PAKAGE_PATH ="res"
                                 + File.separator+filename;

    public static String getClockSourceName(int neid, int clockid)
    {
        String path = TEGetFilePath.getFilePath(neid,PAKAGE_PATH);
        int slotid = (clockid >> 8) & 0xff;
        int portid = clockid & 0xff;
        String clockname = null;
        // 240 (0xF0) is the internal clock ID; every other value is decoded as slot and port.
        if (clockid == 240)
        {
            // 内部时钟的处理
            clockname = TEResourceUtil.getInstance(path).getString("innerclock");
        }
        else
        {
            int neslotid = slotIDNEToNM(slotid);
            // The board lookup and the port name lookup below both use the converted slot number.
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,neslotid);
            int boardtype = board.getBoardType();
            String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                    neslotid, boardtype, portid);
            String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                    boardtype);
            StringBuffer name = new StringBuffer();
            name.append(neslotid).append("-").append(boardname).append("-").append(portid).append(
                    "(").append(portname).append(")");
            clockname = name.toString();
        }
        return clockname;
    }

    public static int slotIDNEToNM(int slotID)
    {
        // The low five bits are the slot and bits 5–7 the shelf; for 0x45, slot 5 and shelf 2 give
        // 205.
        int slot = slotID & 0x1F;
        int shelfID = slotID & 0xE0;
        shelfID = shelfID >>> 5;
        slot += shelfID * 100;
        return slot;
    }
}
