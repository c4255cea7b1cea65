/*
 * Holds shared constants for the PTP clock query beans: fixed slot values, a language-specific
 * .ini resource path, a list of board types that get extra port queries, separate board type and
 * alarm codes, and the parameter key strings. LANGUAGE is read from TESysManagerBean once, when
 * the class is initialized, and LOG_RES is built from it at the same time, so both stay fixed
 * afterwards.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;
import java.util.ArrayList;

public class TEPTPClockConstant
{
    public static final String CLOCK_SLOT_ID = "65535";
    public static final String INVALID_SUB_SLOTID = "0";
    public static final int INVALID_SUB_SLOTID_INT = 0;
    /**
     * Evaluated during class initialization, so TESysManagerBean must be able to report the
     * language by the time any constant here is first used; the value is final and never re-read.
     */
    public final static String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /**
     * Built with File.separator so the relative path uses the host's separator; for a language
     * string L on a slash-separated system it yields ngwdm/res/clock/clock_ptp/clockptp_L.ini.
     */
    public final static String LOG_RES = "ngwdm"
            + File.separator
            + "res"
            + File.separator
            + "clock"
            + File.separator
            + "clock_ptp"
            + File.separator
            + "clockptp_"
            + LANGUAGE
            + ".ini";
    
    /**
     * Board types checked in TEQueryPortStatusBean: a PTP-enabled port on one of these boards gets
     * the port VLAN and message-format queries in addition to the common ones. The list is filled
     * once by the static block below.
     */
    public static ArrayList<Integer> DataBoardsForPTPClock = new ArrayList<Integer>();
    
    static
    {
        DataBoardsForPTPClock.add(1557);
        DataBoardsForPTPClock.add(1572);
        DataBoardsForPTPClock.add(2279);
        DataBoardsForPTPClock.add(2280);
        DataBoardsForPTPClock.add(2315);
        DataBoardsForPTPClock.add(2297);
        DataBoardsForPTPClock.add(2446);
    }
    
    /**
     * Board type codes kept as separate constants; none of them is a member of
     * DataBoardsForPTPClock.
     */
    public static final int BDTYPE_TN12ND2 = 1541;
    
    public static final int BDTYPE_TN11STG = 1544;
    
    public static final int BDTYPE_TN52STG = 1571;
    
    public static final int BDTYPE_TNK2STG = 2058;
    
    public static final int MS_AIS = 33;
    
    public static final int B2_EXC = 35;
    
    public static final int ODU2_PM_DEG = 12350;
    
    public static final int ODU2_PM_AIS = 12354;
    
    /**
     * Parameter key strings; each value is the literal key text, so changing a value changes the
     * name that is looked up.
     */
    public final static String clockslotno_input = "clockslotno";
    
    public final static String clockid_input = "clockid";
    
    public final static String clockidhex_input = "clockidhex";
    
    public final static String lockstate_input = "lockstate";
    
    public final static String slotno_input = "slotno";
    
    public final static String slotid_input = "slotid";
    
    public final static String subslotid_input = "subslotid";
    
    public final static String port_input = "port";
    
    public final static String alarmid_input = "alarmid";
    
    public final static String flag_input = "flag";
    
    public final static String isswitch_input = "isswitch";
    
    public final static String losaction_input = "losaction";
    
    public final static String subboardno_input = "subboardno";
}
