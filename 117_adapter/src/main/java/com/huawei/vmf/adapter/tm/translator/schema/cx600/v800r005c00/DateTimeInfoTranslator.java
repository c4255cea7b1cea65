package com.huawei.vmf.adapter.tm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * cx600对应的系统时间信息转换器
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator
{
}
