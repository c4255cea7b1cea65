package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractCfCardTranslator;

/**
 * CF Card Translator
 * 
 */
public class CfCardTranslator extends AbstractCfCardTranslator
{
}
