package com.huawei.vmf.adapter.tm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

/**
 * Ne9000对应的本地时间信息转换器
 */
public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{
}
