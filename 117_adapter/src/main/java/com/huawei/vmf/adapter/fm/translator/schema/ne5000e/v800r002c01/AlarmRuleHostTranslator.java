package com.huawei.vmf.adapter.fm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractAlarmRuleHostTranslator;

/**
 * AlarmRuleHostTranslator
 * 
 */
public class AlarmRuleHostTranslator extends AbstractAlarmRuleHostTranslator
{
}
