package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;

/**
 * <子卡属性翻译器>
 */
public class SubCardTranslator extends AbstractSubCardTranslator
{

}
