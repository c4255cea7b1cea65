package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;

/**
 * 子卡控制器的抽象转换器
 */
public class AbstractCESubCardTranslator extends AbstractSubCardTranslator
{
    
}
