/*
 * Holds the string and int constants shared by the alarm translation code: attribute names, XPaths
 * into the fm tree, regex patterns, name templates, and paired QAT and LCT values. TETransQatUtil
 * translates between the paired suppression, severity and report values and reads
 * UPDATE_ACTIVE_SEQUENCE as an action key path. The class only holds constants.
 */
package com.huawei.trans.qat;

public final class TETransQatConstants
{
    /**
     * 告警抑制LCT到QAT定义的某些常量
     */
    public static final String ALARM_REPSTATE = "fm_reportState";

    /**
     * These fm_ attribute names pair with the XPaths below: report state, alarm name, object
     * instance, object type, monitor enable and instance level.
     */
    public static final String ALARM_NAME = "fm_alarmName";

    public static final String ALARM_OBJINSTANCE = "fm_objInstance";

    public static final String ALARM_OBJTYPE = "fm_objType";

    public static final String ALARM_SUPPRESS_STA = "fm_monEnable";

    public static final String ALARM_INSTANCELEVEL = "fm_instancelevel";

    /**
     * ALARM_INSTANCEXPATH is the parent alarm object instance node; this path and the severity,
     * chassis and board paths are its leaves.
     */
    public static final String ALARM_INSTANCREPORT = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState";

    public static final String ALARM_INSTANCEXPATH = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance";

    public static final String ALARM_INSTANCELEVELXPATH = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity";
    
    public static final String ALARM_INSTANCECHASSISPATH = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis";
    
    public static final String ALARM_INSTANCEBOARDPATH = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board";
    
   
    public static final String FM_ALARMCFG = "fm_alarmCfg";

    public static final String FM_ALARMOBJ_NAME = "fm_almobj";

    public static final String FM_FEATURE_NAME = "fm";

    public static final String ALM_SUPP_STATIC_FUNTION = "300;0]alarmsuppress@/vmt/ct/alarmsuppress/transfer/alarmsuppress/alarm_suppress.html";

    /**
     * Key names for suppression settings; they are used exactly as spelled, including the
     * mixed-case xpath suffixes.
     */
    public static final String ALM_SUPP_STATIC_SUPP = "alarmsuppress";

    public static final String ALM_SUPP_STATIC_OBJTYPE = "ObjType";

    public static final String ALM_SUPP_STATIC_OBJNAMEPATH = "ObjNamexpath";

    public static final String ALM_SUPP_STATIC_OBJPARENTPATH = "ObjParentxpath";

    public static final String ALM_SUPP_STATIC_OBJPARENTCONDITION = "ObjParentConditionxpath";

    public static final String ALM_SUPP_STATIC_OBJVALUEXPATH = "ObjValuexpath";

    /**
     * Suppression states on the QAT side; spStateQat2Lct maps inconsistent to -1, on to 0 and any
     * other string to 1.
     */
    public static final String ALM_SUPP_STATIC_INCONSIS = "inconsistent";

    public static final String ALM_SUPP_STATIC_ON = "on";

    public static final String ALM_SUPP_STATIC_OFF = "off";

    /**
     * LCT suppression codes; ON is 0 here, while the report codes further down use 1 for on, so
     * the two on/off sets cannot be swapped.
     */
    public static final int ALM_SUPP_LCT_INCONSIS = -1;

    public static final int ALM_SUPP_LCT_ON = 0;

    public static final int ALM_SUPP_LCT_OFF = 1;

    public static final String ALM_SUPP_BLANKSTRING = "";

    public static final String ALM_SUPP_OBJTYPE_PORT = "port";

    public static final String ALM_SUPP_OBJTYPE_LASER = "laser";

    public static final String ALM_SUPP_OBJTYPE_VC4 = "VC4";

    public static final String ALM_SUPP_OBJTYPE_VC12 = "VC12";

    public static final String ALM_SUPP_OBJTYPE_SDHPORT = "sdhport";

    public static final String ALM_SUPP_OBJTYPE_ETHPORT = "ethport";

    /**
     * The backslashes escape each dollar sign, so these work as regex patterns matching the
     * literal placeholders in the templates below; replacing ALM_SUPP_PID with 1/2/3 in
     * ALM_SUPP_PORTNAME gives -1/2/3(PORT-1/2/3)-MAC:1.
     */
    public static final String ALM_SUPP_PID = "\\$pid\\$";

    public static final String ALM_SUPP_VC4ID = "\\$VC4ID\\$";

    public static final String ALM_SUPP_VC12ID = "\\$VC12ID\\$";

    /**
     * Digit groups joined by slashes: MATCHER_3 fits text such as 1/2/3 and MATCHER_4 fits
     * 1/2/3/4; a whole-string match of MATCHER_3 rejects 1/2/3/4.
     */
    public static final String ALM_SUPP_MATCHER_3 = "\\d+/\\d+/\\d+";

    public static final String ALM_SUPP_MATCHER_4 = "\\d+/\\d+/\\d+/\\d+";

    /**
     * Colon forms: VC4 fits 1:2 and VC12 fits 1:2:3.
     */
    public static final String ALM_SUPP_MATCHER_VC4 = "\\d+:\\d+";
    public static final String ALM_SUPP_MATCHER_VC12 = "\\d+:\\d+:\\d+";

    /**
     * Name templates: each $pid$ appears twice and the VC templates add $VC4ID$ and $VC12ID$, so
     * every placeholder must be replaced to get a complete name.
     */
    public static final String ALM_SUPP_PORTNAME = "-$pid$(PORT-$pid$)-MAC:1";

    public static final String ALM_SUPP_LASER = "-$pid$(PORT-$pid$)-LASER:1";

    public static final String ALM_SUPP_VC4 = "-$pid$(PORT-$pid$)-VC4:$VC4ID$";

    public static final String ALM_SUPP_VC12 = "-$pid$(PORT-$pid$)-VC4:$VC4ID$-VC12:$VC12ID$";

    public static final String SDH_BOARD_CH1 = "CH1";

    public static final String SDH_BOARD_CQ4 = "CQ4";

    public static final String SDH_BOARD_CO1 = "CO1";

    public static final int eqType = 1;

    public static final int QUERY_SINGLE = 1;

    /**
     * This is the four-letter text NULL, not a null reference, so code comparing against it must
     * use equals.
     */
    public static final String NULL_INSTANCE = "NULL";

    /**
     * Severity strings are matched case-sensitively by serLevelQat2Lct, so a value such as major
     * maps to -1.
     */
    public static final String ALM_SEC_LEVEL_MAJOR = "Major";

    public static final String ALM_SEC_LEVEL_MINOR = "Minor";

    public static final String ALM_SEC_LEVEL_CRITICAL = "Critical";

    public static final String ALM_SEC_LEVEL_WARNING = "Warning";

    public static final String ALM_REPORT_ON = "on";

    public static final String ALM_REPORT_OFF = "off";

    /**
     * LCT severity codes run from Critical as 1 to Warning as 4; serLevelLct2Qat switches on them,
     * which works because they are compile-time constants.
     */
    public static final int ALM_SEC_LCTLEVEL_MAJOR = 2;

    public static final int ALM_SEC_LCTLEVEL_MINOR = 3;

    public static final int ALM_SEC_LCTLEVEL_CRITICAL = 1;

    public static final int ALM_SEC_LCTLEVEL_WARNING = 4;

    public static final int ALM_LCTREPORT_ON = 1;

    public static final int ALM_LCTREPORT_OFF = 0;

    /**
     * 告警类常量
     */
    public static final String FM_ACTIVEALARM_NAME = "fm_activeAlarm";

    /**
     * Active alarm XPaths all hang under /fm/activeAlarms/activeAlarm, and the vbinfo value sits
     * one level below the vbinfo node.
     */
    public static final String ALARM_FM = "/fm";

    public static final String ALARM_ACTIVE = "/fm/activeAlarms/activeAlarm";

    public static final String ALARM_ROOTKINDFLAG = "/fm/activeAlarms/activeAlarm/rootKindFlag";

    public static final String ALARM_SEQUENCE = "/fm/activeAlarms/activeAlarm/sequence";

    public static final String ALARM_ALARMID = "/fm/activeAlarms/activeAlarm/alarmId";

    public static final String ALARM_ALARMNAME = "/fm/activeAlarms/activeAlarm/alarmName";

    public static final String ALARM_LEVEL = "/fm/activeAlarms/activeAlarm/level";

    public static final String ALARM_GENERATEDTIME = "/fm/activeAlarms/activeAlarm/generatedTime";

    public static final String ALARM_REASON = "/fm/activeAlarms/activeAlarm/reason";

    public static final String ALARM_OBJ_TYPE = "/fm/activeAlarms/activeAlarm/objType";

    public static final String ALARM_VBS = "/fm/activeAlarms/activeAlarm/vbinfos/vbinfo";

    public static final String ALARM_VB_VALUE = "/fm/activeAlarms/activeAlarm/vbinfos/vbinfo/value";

    /**
     * UPDATE_ACTIVE_SEQUENCE is the key path TETransQatUtil maps to its single action command, so
     * each MO in such a batch adds one alarmSequence element.
     */
    public static final String UPDATE_ACTIVE = "/fm/updateActive";

    public static final String UPDATE_ACTIVE_SEQUENCE = "/fm/updateActive/alarmSequence";

    public static final byte ALARM_START = 1;

    /**
     * 历史告警的一些属性
     */
    public static final String FM_HISTORYALARM_NAME = "/fm/historyAlarms/historyAlarm";

    public static final String HISTORYALARM_SEQUENCE = "/fm/historyAlarms/historyAlarm/alarmSequence";

    public static final String HISTORYALARM_ALARMID = "/fm/historyAlarms/historyAlarm/alarmId";

    public static final String HISTORYALARM_ALARMNAME = "/fm/historyAlarms/historyAlarm/alarmName";

    public static final String HISTORYALARM_LEVEL = "/fm/historyAlarms/historyAlarm/level";

    public static final String HISTORYALARM_GENERATEDTIME = "/fm/historyAlarms/historyAlarm/generatedTime";

    public static final String HISTORYALARM_CLEAREDTIME = "/fm/historyAlarms/historyAlarm/clearedTime";

    public static final String HISTORYALARM_REASON = "/fm/historyAlarms/historyAlarm/reason";

    public static final String HISTORYALARM_OBJ_TYPE = "/fm/historyAlarms/historyAlarm/objType";

    public static final String HISTORYALARM_VBS = "/fm/historyAlarms/historyAlarm/vbinfos/vbinfo";

    public static final String HISTORYALARM_VB_VALUE = "/fm/historyAlarms/historyAlarm/vbinfos/vbinfo/value";

}
