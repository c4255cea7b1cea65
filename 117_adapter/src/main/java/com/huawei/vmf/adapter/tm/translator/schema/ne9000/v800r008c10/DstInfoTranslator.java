package com.huawei.vmf.adapter.tm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * Ne9000对应的夏令时信息转换器
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator
{
}
