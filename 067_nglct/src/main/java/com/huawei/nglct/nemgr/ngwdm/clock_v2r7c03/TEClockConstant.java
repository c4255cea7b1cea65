/*
 * Shared constants for the clock module: device command codes, clock-source ID strings and
 * numbers, alarm IDs, NE and board type codes, and the key names of input parameters. LANGUAGE and
 * LOG_RES are computed once, when the class is first initialized, from the system manager's
 * current language, so the clock resource path stays fixed for the life of the class.
 * TEClockSource and TEClockSynBean read these values.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;
import java.util.HashSet;

public class TEClockConstant {
    public static final int NSCMD_CFG_GET_SYN_LOCK = 0x000086C4;
    public static final int NSCMD_CFG_GET_ALL_2MS1_EX2 = 0x000086AD;
    public static final int NSCMD_CFG_GET_PLLSYN_EXIST = 0x000086AE;
    public static final int THE_2M_CS_NOT_EXIST = 0x000097A7;

    /**
     * Hex text of the inner clock source ID. TEClockSource.getSourceIDHexStr starts from it and
     * falls back to it for unknown types, and its lowercased inner branch "00f10001" equals it.
     */
    public static final String INNER_CLOCKSOURCE = "00f10001";
    public static final String INNER_CLOCKSOURCE_2 = "ffffffff";
    /**
     * Same value as TEClockSource.SLOTCONSTATNS, the multiplier applied to the shelf number in
     * NM-side slot IDs.
     */
    public static final int SLOTCONSTATNS = 65536;

    public static final int BDTYPE_TN11STG = 0x608;

    public static final String DEFAULT_SLOT_ID = "65535";

    public static final String INVALID_SUB_SLOTID = "0";

    public static final int INVALID_SUB_SLOTID_INT = 0;

    public static final int MS_AIS = 0x21;

    public static final int B2_EXC = 0x23;

    public static final int ODU2_PM_DEG = 0x303e;

    public static final int ODU2_PM_AIS = 0x3042;

    public static final int ODU3_PM_DEG = 0x3045;

    public static final int ODU3_PM_AIS = 0x3049;

    public static final int OTU1_DEG = 0x301b;

    public static final int OTU2_DEG = 0x3027;

    public static final int OTU3_DEG = 0x302d;

    public static final int OTU4_DEG = 0x3396;

    public static final int OTUCN_DEG = 0x356b;

    public static final int OTU25_DEG = 0x38a2;

    public static final String clockslotno_input = "clockslotno";

    public static final String clockid_input = "clockid";

    public static final String clockidhex_input = "clockidhex";

    public static final String lockstate_input = "lockstate";

    public static final String slotno_input = "slotno";

    public static final String port_input = "port";

    public static final String alarmid_input = "alarmid";

    public static final String flag_input = "flag";

    public static final String isswitch_input = "isswitch";

    public static final String losaction_input = "losaction";

    public static final String subboardno_input = "subboardno";

    /**
     * Static fields initialize in textual order, so this must stay above LOG_RES. If it were moved
     * below, LOG_RES would be built while LANGUAGE is still null.
     */
    public static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * For a language value X this gives ngwdm/res/clock/clockres_X.ini, using the platform
     * separator. TEClockSynBean loads the display names of clock sources from this file.
     */
    public static final String LOG_RES = ("ngwdm" + File.separator + "res" + File.separator + "clock"
        + File.separator + "clockres_") + TEClockConstant.LANGUAGE + ".ini";

    //各个网元类型
    public static final int OSN1900TYPE = 0x3A;
    public static final int OSN3900TYPE = 0x3B;
    public static final int OSN6800TYPE = 0x33;
    public static final int OSN8800ITYPE = 0x44;
    public static final int OSN8800IITYPE = 74;
    public static final int OSN9560TYPE = 79;
    public static final int OSN8800T16 = 84;
    public static final int OSN1832 = 110;

    public static final int AISLAPSE = 0x0001;
    public static final int LOFLAPSE = 0x0002;

    //外部时钟源数据概念
    public static final int extclockmode1 = 0xf00001; //外部时钟模式1
    /**
     * Uppercase hex text of extclockmode1, for code that works with IDs as strings.
     */
    public static final String STR_EXT_CLOCK_MODE1 = "F00001";

    public static final int extclockmode2 = 0xf00002;//外部时钟模式2
    public static final String STR_EXT_CLOCK_MODE2 = "F00002";

    /**
     * Numeric form of the INNER_CLOCKSOURCE hex text "00f10001".
     */
    public static final int INNERCLOCK = 0xf10001;

    /**
     * Same values as MS_AIS and B2_EXC above.
     */
    public static final int ALARMID_MSAIS = 0x21;

    public static final int ALARMID_B2EXC = 0x23;

    //单板类型
    public static final int IFABOARDTYPE = 0x408;

    public static final int IFBBOARDTYPE = 0x409;

    public static final int PXCBOARDTYPE = 0x401;

    //时钟单板类型集合
    public static final HashSet<?> clockboardtype = new HashSet<Object>();
}
