/*
 * Holds shared PTP clock constants: parameter keys used in Datainterface rows, board-type and
 * alarm codes, and the path of the language-specific log resource. Static fields are initialised
 * when the class loads, so LANGUAGE and LOG_RES keep the system language of that moment.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;
import java.util.ArrayList;

/**
 * The class mainly store the const for ptp clock.
 */
public class TEPTPClockConstant
{

    public static final String CLOCK_SLOT_ID = "65535";

    /**
     * String and int forms of the same invalid sub-slot value; keep the two equal.
     */
    public static final String INVALID_SUB_SLOTID = "255";

    public static final int INVALID_SUB_SLOTID_INT = 255;

    public static final int BDTYPE_TNF5STG = 2971;

    public static final int MS_AIS = 33;

    public static final int B2_EXC = 35;

    public static final int BDTYPE_TN11STG = 1544;

    public static final int BDTYPE_TN12ND2 = 1541;

    public static final int ODU2_PM_DEG = 12350;

    public static final int ODU2_PM_AIS = 12354;

    /**
     * The keys below are parameter names in RowParams; for example, slotid_input is read by the
     * usable-ports, BMC and TDC query beans.
     */
    public static final String clockslotno_input = "clockslotno";

    public static final String clockid_input = "clockid";

    public static final String clockidhex_input = "clockidhex";

    public static final String lockstate_input = "lockstate";

    public static final String slotno_input = "slotno";

    public static final String slotid_input = "slotid";

    public static final String subslotid_input = "subslotid";

    public static final String port_input = "port";

    public static final String alarmid_input = "alarmid";

    public static final String flag_input = "flag";

    public static final String isswitch_input = "isswitch";

    public static final String losaction_input = "losaction";

    public static final String subboardno_input = "subboardno";

    // 支持ptp的单板
    public static ArrayList<Integer> DataBoardsForPTPClock = new ArrayList<Integer>();

    public static final int BDTYPE_TN16UXCM = 2328;

    public static final int BDTYPE_TNK2STG = 2058;

    public static final int BDTYPE_TN52STG = 1571;

    /**
     * Read once at class load; a later language change does not update this or LOG_RES.
     */
    public static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path joined with the platform separator, e.g.
     * ngwdm/res/clock/clock_ptp/clockptp_<LANGUAGE>.ini on Unix-like systems;
     * TENEClockWriteLogBean passes it to TEGetFilePath.getResource.
     */
    public static final String LOG_RES = "ngwdm" + File.separator +
                                    "res" + File.separator +
                                    "clock" + File.separator +
                                    "clock_ptp" + File.separator +
                                    "clockptp_" + LANGUAGE + ".ini";
    /**
     * Fills DataBoardsForPTPClock with board type codes once when the class loads; the list is
     * public and not final, so other code can still change it.
     */
    static
    {
        DataBoardsForPTPClock.add(1557);
        DataBoardsForPTPClock.add(1572);
        DataBoardsForPTPClock.add(2279);
        DataBoardsForPTPClock.add(2280);
        DataBoardsForPTPClock.add(2482);
        DataBoardsForPTPClock.add(2481);
        DataBoardsForPTPClock.add(2320);
        DataBoardsForPTPClock.add(2315);
        DataBoardsForPTPClock.add(2297);
        DataBoardsForPTPClock.add(2446);
        DataBoardsForPTPClock.add(2508);
        DataBoardsForPTPClock.add(2505);
        DataBoardsForPTPClock.add(2506);
        DataBoardsForPTPClock.add(2331);
        DataBoardsForPTPClock.add(2480);
        DataBoardsForPTPClock.add(2479);
        DataBoardsForPTPClock.add(2589);
        DataBoardsForPTPClock.add(2587);
        DataBoardsForPTPClock.add(2588);
        DataBoardsForPTPClock.add(2595);
        DataBoardsForPTPClock.add(2602);
        DataBoardsForPTPClock.add(2591);
        DataBoardsForPTPClock.add(2596);
        DataBoardsForPTPClock.add(2296);
        DataBoardsForPTPClock.add(2851);
    }


}
