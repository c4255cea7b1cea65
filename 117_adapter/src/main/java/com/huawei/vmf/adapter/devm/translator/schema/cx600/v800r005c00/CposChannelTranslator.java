package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCposChannelTranslator;

/**
 * <CPOS逻辑电接口属性翻译器>
 */
public class CposChannelTranslator extends AbstractCposChannelTranslator
{

}
