package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevGlobalParaTranslator;

/**
 * Device global parameter translator
 * 
 */
public class DevGlobalParaTranslator extends AbstractDevGlobalParaTranslator
{
}
