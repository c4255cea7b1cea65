/*
 * Holds constants for the PTP clock northbound interface, including the command code that
 * TENBIPtpClockQTask binds its handler to. It also provides a check of whether a board type counts
 * as a PTP board.
 */
package com.huawei.nglct.nemgr.rtn.nbi.ptpclock;

import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * constants define for ptp clock nbi.<br>
 * 
 */
public class TENBIPtpClockUtil
{
    
    /**
     * qcmacode
     */
    public static final int QCMD_GET_PTP_CLOCK = 0x00B02E7E;
    
    /**
     * company code for hw.
     */
    public static final String[] HW_COMPANY_CODE = new String[] {"001882", "001E10", "00E0FC", "00259E" };
    
    /**
     * sub board id
     */
    public static final int SUB_BOARD_ID = 0xFF;
    
    /**
     * like this: 001882039EB9
     */
    public static final int SUBSTRING_INDEX_6 = 6;
    
    /**
     * like this: 001E10939EB9
     */
    public static final int SUBSTRING_INDEX_7 = 7;
    
    /**
     * like this: 00E0FC039EB9
     */
    public static final int SUBSTRING_INDEX_8 = 8;
    
    /**
     * hex constant
     */
    public static final int HEX = 16;
    
    /**
     * formatNeID.
     */
    public static final int FORMATNEID = 0x00010000;
    
    /**
     * 判断是不是PTP单板.<br>
     * @param boardType 单板类型ID
     * @return 是或不是
     */
    public static boolean isPTPBoard(int boardType)
    {
        // The fixed list of board type IDs is rebuilt on every call, and the lookup is a linear
        // scan.
        List<Integer> list = new ArrayList<Integer>();
        
        list.add(1410);
        list.add(1411);
        list.add(1415);
        list.add(1414);
        list.add(1404);
        list.add(1416);
        list.add(1607);
        list.add(1608);
        list.add(1609);
        list.add(2079);
        list.add(2080);
        list.add(2083);
        list.add(2082);
        list.add(2418);
        list.add(2417);
        list.add(2268);
        list.add(2267);
        list.add(2266);
        list.add(2088);
        list.add(2087);
        list.add(2455);
        list.add(2454);
        list.add(2488);
        list.add(2489);
        list.add(2471);
        list.add(2473);
        list.add(2470);
        list.add(2548);
        list.add(2474);
        list.add(2475);
        list.add(2468);
        list.add(2265);
        list.add(3062);
        list.add(3063);
        list.add(3552);
        // contains boxes boardType, so a value such as 1410 matches the list entry by Integer
        // equality.
        boolean result = list.contains(boardType);
        
        // Runs even when the list already matched; a board missing from the list is still reported
        // true when the special-attribute manager says its type supports the named function and
        // attribute.
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(
            boardType,
            "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
            "BOARD_SUPPORT_PTPCLOCKSYNATTR"))
        {
            result = true;
        }
        
        return result;
    }
}
