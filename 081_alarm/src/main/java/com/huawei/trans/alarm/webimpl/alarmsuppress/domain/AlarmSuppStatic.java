/*
 * Collects the shared constants of alarm suppression: fm_ prefixed keys, device XPaths under the
 * alarm object instance node, configuration-file parameter names, object-type names, and name
 * templates with matching regex placeholders and digit patterns. Each placeholder pattern matches
 * one literal $...$ token in the templates, so the two are meant to be used together.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.domain;

public class AlarmSuppStatic {
    public static final String ALARM_REPSTATE = "fm_reportState";

    public static final String ALARM_NAME = "fm_alarmName";

    public static final String ALARM_OBJINSTANCE = "fm_objInstance";

    public static final String ALARM_OBJTYPE = "fm_objType";

    public static final String ALARM_SUPPRESS_STA = "fm_monEnable";

    public static final String ALARM_INSTANCELEVEL = "fm_instancelevel";

    /**
     * The reportState, severity, chassis and board paths each extend ALARM_INSTANCEXPATH by one
     * leaf element.
     */
    public static final String ALARM_INSTANCREPORT =
        "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState";

    public static final String ALARM_INSTANCEXPATH = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance";

    public static final String ALARM_INSTANCELEVELXPATH =
        "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity";

    public static final String ALARM_INSTANCECHASSISPATH =
        "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis";

    public static final String ALARM_INSTANCEBOARDPATH = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board";

    public static final String FM_ALARMCFG = "fm_alarmCfg";

    public static final String FM_ALARMOBJ_NAME = "fm_almobj";

    public static final String FM_FEATURE_NAME = "fm";

    // 配置文件参数

    public static final String ALM_SUPP_STATIC_FUNTION =
        "300;0]alarmsuppress@/vmt/ct/alarmsuppress/transfer/alarmsuppress/alarm_suppress.html";

    public static final String ALM_SUPP_STATIC_SUPP = "alarmsuppress";

    public static final String ALM_SUPP_STATIC_OBJTYPE = "ObjType";

    public static final String ALM_SUPP_STATIC_OBJNAMEPATH = "ObjNamexpath";

    public static final String ALM_SUPP_STATIC_OBJPARENTPATH = "ObjParentxpath";

    public static final String ALM_SUPP_STATIC_OBJPARENTCONDITION = "ObjParentConditionxpath";

    public static final String ALM_SUPP_STATIC_OBJVALUEXPATH = "ObjValuexpath";

    public static final String ALM_SUPP_STATIC_INCONSIS = "inconsistent";

    public static final String ALM_SUPP_BLANKSTRING = "";

    // 单板告警抑制接口参数
    public static final String ALM_SUPP_OBJTYPE_PORT = "port";

    public static final String ALM_SUPP_OBJTYPE_LASER = "laser";

    public static final String ALM_SUPP_OBJTYPE_VC4 = "VC4";

    public static final String ALM_SUPP_OBJTYPE_VC12 = "VC12";

    public static final String ALM_SUPP_OBJTYPE_SDHPORT = "sdhport";

    public static final String ALM_SUPP_OBJTYPE_ETHPORT = "ethport";

    /**
     * These are regexes, not literals: the backslashes escape $ so the pattern matches the text
     * $pid$ in the templates. For example, replaceAll on ALM_SUPP_PORTNAME with 1/0/2 gives
     * -1/0/2(PORT-1/0/2)-MAC:1.
     */
    public static final String ALM_SUPP_PID = "\\$pid\\$";

    public static final String ALM_SUPP_VC4ID = "\\$VC4ID\\$";

    public static final String ALM_SUPP_VC12ID = "\\$VC12ID\\$";

    /**
     * These match digit groups split by slashes. Under a whole-string match, ALM_SUPP_MATCHER_3
     * accepts a value like 1/0/2 and ALM_SUPP_MATCHER_4 one like 1/0/2/3.
     */
    public static final String ALM_SUPP_MATCHER_3 = "\\d+/\\d+/\\d+";

    public static final String ALM_SUPP_MATCHER_4 = "\\d+/\\d+/\\d+/\\d+";

    /**
     * ALM_SUPP_MATCHER_VC4 accepts two colon-separated numbers, such as 3:1, and
     * ALM_SUPP_MATCHER_VC12 accepts three, such as 3:1:2.
     */
    public static final String ALM_SUPP_MATCHER_VC4 = "\\d+:\\d+";

    public static final String ALM_SUPP_MATCHER_VC12 = "\\d+:\\d+:\\d+";

    public static final String ALM_SUPP_PORTNAME = "-$pid$(PORT-$pid$)-MAC:1";

    public static final String ALM_SUPP_LASER = "-$pid$(PORT-$pid$)-LASER:1";

    /**
     * The VC12 template extends the VC4 one, so filling it takes $pid$ twice, then $VC4ID$ and
     * $VC12ID$.
     */
    public static final String ALM_SUPP_VC4 = "-$pid$(PORT-$pid$)-VC4:$VC4ID$";

    public static final String ALM_SUPP_VC12 = "-$pid$(PORT-$pid$)-VC4:$VC4ID$-VC12:$VC12ID$";

    public static final String SDH_BOARD_CH1 = "CH1";

    public static final String SDH_BOARD_CQ4 = "CQ4";

    public static final String SDH_BOARD_CO1 = "CO1";

    /**
     * Distinct int codes 1 to 4 for the four port kinds, in the order ETHPORT, SDHPORT, VC4, VC12.
     */
    public static final class PORT_TYPE_ENUM {
        public static final int ETHPORT = 1;
        public static final int SDHPORT = 2;
        public static final int VC4 = 3;
        public static final int VC12 = 4;
    }
}
