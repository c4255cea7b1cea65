/*
 * Holds shared clock constants: device command and alarm codes, operation parameter names, NE and
 * subrack type codes, board types and fixed clock ID values; clockboardtype is the only mutable
 * member.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;
import java.util.HashSet;

public class TEClockConstant {
    public static final int NSCMD_CFG_GET_SYN_LOCK = 0x86C4;
    public static final int NSCMD_CFG_GET_ALL_2MS1_EX2 = 0x86AD;
    public static final int NSCMD_CFG_GET_PLLSYN_EXIST = 0x86AE;
    public static final int THE_2M_CS_NOT_EXIST = 0x97A7;
    /**
     * Eight-character form of INNERCLOCK with shelf 00; ClockUtil.hexclockID2TEClockSource matches
     * it ignoring case.
     */
    public static final String INNER_CLOCKSOURCE = "00f10001";//default inner clock source
    /**
     * Slot numbers encode shelf * SLOTCONSTATNS + slot, so shelf 2, slot 5 is 131077;
     * TEClockSource keeps its own constant with the same value.
     */
    public static final int SLOTCONSTATNS = 0x10000;
    public static final int BDTYPE_TN11STG = 0x608;
    public static final String DEFAULT_SLOT_ID = "65535";
    public static final String INVALID_SUB_SLOTID = "0";
    public static final int INVALID_SUB_SLOTID_INT = 0;
    public static final String clockslotno_input = "clockslotno";
    public static final int MS_AIS = 0x21;
    public static final int B2_EXC = 0x23;
    
    public static final int ODU2_PM_DEG = 0x303E;
    public static final int ODU2_PM_AIS = 0x3042;
    public static final int ODU3_PM_DEG = 0x3045;
    public static final int ODU3_PM_AIS = 0x3049;
    public static final int OTU2_DEG = 0x3027;
    public static final int OTU3_DEG = 0x302D;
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
     * Read once at class initialisation, so LOG_RES names the file for the language set at that
     * moment, and later language changes don't alter it.
     */
    public static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    public static final String LOG_RES = "ngwdm" + File.separator + "res" + File.separator + "clock" + File.separator + "clockres_"+ LANGUAGE+".ini";
    public static final int OSN1900TYPE  = 0x003A;
    public static final int OSN3900TYPE  = 0x003B;
    /**
     * This code and the four after it select outer clock slot pairs in
     * ClockUtil.hexclockID2TEClockSource.
     */
    public static final int OSN6800TYPE  = 0x0033;
    public static final int OSN8800ITYPE = 0x0044;
    public static final int OSN8800IITYPE= 0x004A;
    public static final int OSN9560TYPE  = 0x004F;
    public static final int OSN8800T16  = 0x0054;

    public static final int AISLAPSE = 0x01;
    public static final int LOFLAPSE = 0x02;
    
    /**
     * Numeric forms of the f00001 and f00002 tails that hexclockID2TEClockSource treats as outer
     * sources.
     */
    public static final int extclockmode1 = 0xF00001;
    public static final int extclockmode2 = 0xF00002;
    
    public static final int INNERCLOCK = 0xF10001;
    
    public static final int ALARMID_MSAIS = 0x21; 
    public static final int ALARMID_B2EXC = 0x23; 
    
    public static final int IFABOARDTYPE = 0x408;
    public static final int IFBBOARDTYPE = 0x409;
    public static final int PXCBOARDTYPE = 0x401;
    
    /**
     * A raw, mutable set shared by all users; it is empty at class load and is not filled here.
     */
    public static final HashSet clockboardtype = new HashSet();
}
