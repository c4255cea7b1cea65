package com.huawei.vmf.adapter.tm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTimeZoneInfoTranslator;

/**
 * cx600对应的本地时间信息转换器
 */
public class TimeZoneInfoTranslator extends AbstractTimeZoneInfoTranslator
{
}
