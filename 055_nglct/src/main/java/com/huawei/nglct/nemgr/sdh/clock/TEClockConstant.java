/*
 * Constants for the clock module, all in one place: alarm lapse selectors, numeric identifiers for
 * external, internal and NE internal clock sources, two alarm IDs, the language-specific clock
 * resource file path, and the set of board type codes in clockboardtype. RES_PATH and
 * clockboardtype are both set when the class is first initialized. Any use of the class therefore
 * also queries the system manager for the current language once. That path stays fixed afterward.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;
import java.util.HashSet;

public class TEClockConstant
{
    //告警达成时间
    public static final int AISLAPSE = 1;
    public static final int LOFLAPSE = 2;
    
    //外时钟类型
    public static final int EXTERNAL_CLOCK_SOURCE_NO_1 = 0x0F001;
    /**
     * The _EX values and extclockmode1/extclockmode2 share numbers (0xF00001 and 0xF00002). A
     * comparison against either name matches the same source id.
     */
    public static final int EXTERNAL_CLOCK_SOURCE_NO_1_EX = 0xF00001;
    public static final int EXTERNAL_CLOCK_SOURCE_NO_2 = 0x0F002;
    public static final int EXTERNAL_CLOCK_SOURCE_NO_2_EX = 0xF00002;
    public static final int extclockmode1 = 0xF00001;
    public static final int extclockmode2 = 0xF00002;
    
    //内部时钟
    public static final int INNERCLOCK = 0x0F101;
    /**
     * Inner clock has three identifiers: the short 0x0F101 form and two extended forms.
     */
    public static final int INNERCLOCK_EX = 0xF10001;
    public static final int INNERCLOCK_EX1 = 0xF10002;
    
    //网元内部时钟
    public static final int ADAPT_TOP_CLOCK = 0x10001;
    public static final int DIFF_TOP_CLOCK_1 = 0x10002;
    public static final int DIFF_TOP_CLCOK_2 = 0x10003;
    
    public static final int ALARMID_MSAIS = 33;
    public static final int ALARMID_B2EXC = 35;

    // clockres file path
    public static final String RES_PATH = "sdh"+File.separator+"res"+File.separator+"clock"+File.separator +"clockres_" + TESysManagerBean.getInstance().getlanguage() + ".ini"; 
    
    // 支持配置gps/bits 的 时钟板 类型
    private static final int TNC1CXPA = 1410;
    private static final int TNC1CXPB = 1411;
    
    private static final int TND1IFE2 = 1404;
    
    private static final int TND1SHD4 = 1303;
    private static final int TND1SHD4I = 1614;
    
    private static final int TNC1CXPG = 1607;
    private static final int TNC1CXPH = 1608;
    private static final int TNC1CXPI = 1609;
    
    /**
     * Unlike the board codes above, TND1CD1 and TNCQ1 are public, so other code can compare
     * against them directly.
     */
    public static final int TND1CD1 = 1624;
    public static final int TNCQ1 = 2469;

    public static final int EFP8_PORT9 = 9;
    public static final int SL91EMS6_PORT8 = 8;
    
    public static final String slotid_input = "slotid";
    
    /**
     * The set is public, static and not final, so it is shared and mutable across the program.
     * Lookups use boxed Integer equality, for example clockboardtype.contains(boardType).
     */
    public static HashSet<Integer> clockboardtype = new HashSet<Integer>();
    /**
     * Runs once at class initialization, after RES_PATH is assigned, because static initializers
     * run in textual order.
     */
    static
    {
        clockboardtype.add(TNC1CXPA);
        clockboardtype.add(TNC1CXPB);
        clockboardtype.add(TND1IFE2);
        // Named and literal codes are treated alike. Adding a value already present leaves the
        // HashSet unchanged.
        clockboardtype.add(1414);
        clockboardtype.add(1415);
        clockboardtype.add(1416);
        clockboardtype.add(1417);
        clockboardtype.add(1418);
        clockboardtype.add(1413);
        clockboardtype.add(TND1SHD4);
        clockboardtype.add(TND1SHD4I);
        clockboardtype.add(TNC1CXPG);
        clockboardtype.add(TNC1CXPH);
        clockboardtype.add(TNC1CXPI);
        clockboardtype.add(TND1CD1);
        clockboardtype.add(TNCQ1);
        clockboardtype.add(2081);
        clockboardtype.add(2079);
        clockboardtype.add(2080);
        clockboardtype.add(2088);
        clockboardtype.add(2087);
        clockboardtype.add(2083);
        clockboardtype.add(2082);
        clockboardtype.add(2418);
        clockboardtype.add(2417);
        clockboardtype.add(2084);
        clockboardtype.add(1254);
        clockboardtype.add(1353);
        clockboardtype.add(2099);
        clockboardtype.add(2266);
        clockboardtype.add(2267);
        clockboardtype.add(2102);
        clockboardtype.add(2273);
        clockboardtype.add(2274);
        clockboardtype.add(2264);
        clockboardtype.add(2269);
        clockboardtype.add(2268);
        clockboardtype.add(2265);
        clockboardtype.add(2451);
        clockboardtype.add(2439);
        clockboardtype.add(2455);
        clockboardtype.add(2454);
        clockboardtype.add(2471);
        clockboardtype.add(2473);
        clockboardtype.add(2474);
        clockboardtype.add(2475);
        clockboardtype.add(2468);
        clockboardtype.add(2488);
        clockboardtype.add(2489);
        clockboardtype.add(2550);
        clockboardtype.add(2551);
        clockboardtype.add(2549);
        clockboardtype.add(3343);
        clockboardtype.add(2484);
        clockboardtype.add(3552);
    }
}
