package com.huawei.vmf.adapter.tm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * cx600对应的夏令时信息转换器
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator
{
}
