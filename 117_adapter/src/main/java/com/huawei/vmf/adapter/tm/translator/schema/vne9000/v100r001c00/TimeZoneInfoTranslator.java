package com.huawei.vmf.adapter.tm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

/**
 * vne9000 TimeZoneInfo translator<br>
 * vne9000 对应的TimeZoneInfo translator<br>
 */
public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{
    
}
