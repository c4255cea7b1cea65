package com.huawei.vmf.adapter.tm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * 
 * 描述: VNE1000 DateTimeInfo translator<br>
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator
{
    
}
