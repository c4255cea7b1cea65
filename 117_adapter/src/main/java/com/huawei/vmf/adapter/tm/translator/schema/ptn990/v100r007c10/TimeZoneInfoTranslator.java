package com.huawei.vmf.adapter.tm.translator.schema.ptn990.v100r007c10;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

/**
 * ptn990对应的本地时间信息转换器
 */
public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{
}
