package com.huawei.vmf.adapter.fm.translator.schema.ne40e.v800r006c00;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractAlarmRuleHostTranslator;

/**
 * AlarmRuleHostTranslator
 * 
 */
public class AlarmRuleHostTranslator extends AbstractAlarmRuleHostTranslator
{
}
