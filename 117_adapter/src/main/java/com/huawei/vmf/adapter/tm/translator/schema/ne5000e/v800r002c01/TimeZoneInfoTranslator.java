package com.huawei.vmf.adapter.tm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

/**
 * Ne5000e对应的本地时间信息转换器
 */
public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{
}
