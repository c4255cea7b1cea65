/*
 * Schema paths for three fm subtrees, all built by string concatenation. Rules hold critical,
 * major, minor and warning children, a rule name, and nested alarm items naming alarms. Alarm
 * statistics give a level and a count. Alarm configurations hold an alarm name with cause and
 * clear persist times. Each nested path is derived from its parent constant, so changing a parent
 * path moves all its children too.
 */
package com.huawei.vmf.adapter.fm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class AlarmSuppMetaInfo extends AbstractSchemaMetaInfoService
{

    public static final String RULE = "/fm/rules/rule";

    public static final String CRITICAL = RULE + "/critical";

    public static final String MAJOR = RULE + "/major";

    public static final String MINOR = RULE + "/minor";

    public static final String WARNING = RULE + "/warning";

    public static final String ALARM_STA = "/fm/alarmStas/alarmSta";

    public static final String LEVEL = ALARM_STA + "/level";

    public static final String COUNT = ALARM_STA + "/count";

    public static final String ALARM_ITEMS = RULE + "/alarmItems";

    public static final String ALARM_ITEM = ALARM_ITEMS + "/alarmItem";

    public static final String ALARM_NAME = ALARM_ITEM + "/alarmName";

    public static final String RULE_NAME = RULE + "/ruleName";
    
    public static final String ALARM_CFGS = "/fm/alarmCfgs";
    
    public static final String ALARM_CFG = ALARM_CFGS + "/alarmCfg";
    
    public static final String ALARM_CFG_ALARM_NAME = ALARM_CFG + "/alarmName";
    
    public static final String CAUSE_PERSIST_TIME = ALARM_CFG + "/causePersistTime";
    
    public static final String CLEAR_PERSIST_TIME = ALARM_CFG + "/clearPersistTime";
}
