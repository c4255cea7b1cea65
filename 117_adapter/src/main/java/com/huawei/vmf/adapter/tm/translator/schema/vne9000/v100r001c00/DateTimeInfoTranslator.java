package com.huawei.vmf.adapter.tm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * vne9000 DateTimeInfo translator<br>
 * vne9000 对应的DateTimeInfo translator<br>
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator
{
    
}
