/*
 * Turns a packed clock id into a display name for a network element. The high byte holds the
 * device-side slot number and the low byte the port; the slot is converted to NM numbering before
 * the board, port name and shelf-board name are looked up. One reserved id instead returns a
 * localized inner-clock string.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * This class is able to get the clock source name.
 */
public class TEClockUtility
{
    
    /**
     * The language is read once, when the class loads, so a later language change does not alter
     * this file name.
     */
    private static final String filename =
        "stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    private static String PAKAGE_PATH =
        "res" + File.separator + filename;
    
    public TEClockUtility()
    {
        
    }
    
    /**
     * get the clock source name
     */
    public static String getClockSourceName(int neid, int clockid)
    {
        String path = TEGetFilePath.getFilePath(neid, PAKAGE_PATH);
        // Example: clockid 0x4503 gives slot byte 0x45 (69) and port 3.
        int slotid = (clockid >> 8) & 0xff;
        int portid = clockid & 0xff;
        String clockname = null;
        if (clockid == 0xF0)
        {
            clockname = TEResourceUtil.getInstance(path).getString("innerclock");
            return clockname;
        }
        
        int neslotid = slotIDNEToNM(slotid);
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, neslotid);
        int boardtype = board.getBoardType();
        // This receives the NM slot, as do the board lookup and shelf-board name.
        String portname = TEConfigurationDataMgr.getInstance().getPortName(
            neid,
            neslotid,
            boardtype,
            portid);
        StringBuffer name = new StringBuffer();
        name.append(TEBoardUtil.getShelfBoardName(neid, neslotid)).append("-").append(portname);
        return name.toString();
    }
    
    /**
     * Bits 0-4 hold the slot and bits 5-7 the shelf, and NM numbering is shelf*100+slot. For
     * example, 69 (shelf 2, slot 5) becomes 205.
     */
    private static int slotIDNEToNM(int slotID)
    {
        int slot = slotID & 0x1f;
        int shelfID = slotID & 0xe0;
        shelfID = (shelfID >>> 5);
        slot += shelfID * 100;
        return slot;
    }
}
