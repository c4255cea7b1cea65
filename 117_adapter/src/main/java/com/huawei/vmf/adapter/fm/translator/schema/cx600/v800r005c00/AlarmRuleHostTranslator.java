/*
 * Uses the inherited alarm rule host translation as is, adding no members.
 */
package com.huawei.vmf.adapter.fm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractAlarmRuleHostTranslator;

public class AlarmRuleHostTranslator extends AbstractAlarmRuleHostTranslator
{
    
}
