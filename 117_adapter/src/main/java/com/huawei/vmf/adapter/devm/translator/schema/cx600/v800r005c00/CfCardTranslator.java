package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractCfCardTranslator;

/**
 * <CFCard卡属性翻译器>
 */
public class CfCardTranslator extends AbstractCfCardTranslator
{

}
