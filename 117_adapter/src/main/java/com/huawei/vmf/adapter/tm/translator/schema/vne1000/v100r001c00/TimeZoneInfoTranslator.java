package com.huawei.vmf.adapter.tm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

/**
 * 
 * 描述: VNE1000 TimeZoneInfo translator<br>
 */
public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{
    
}
