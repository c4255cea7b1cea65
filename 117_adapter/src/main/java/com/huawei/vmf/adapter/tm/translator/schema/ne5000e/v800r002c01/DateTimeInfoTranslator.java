package com.huawei.vmf.adapter.tm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * Ne5000e对应的系统时间信息转换器
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator
{
}
