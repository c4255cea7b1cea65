package com.huawei.vmf.adapter.tm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * Ne5000e对应的夏令时信息转换器
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator
{
}
