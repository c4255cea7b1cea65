package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCposPortTranslator;

/**
 * <CPOS逻辑电接口属性翻译器>
 */
public class CposPortTranslator extends AbstractCposPortTranslator
{

}
