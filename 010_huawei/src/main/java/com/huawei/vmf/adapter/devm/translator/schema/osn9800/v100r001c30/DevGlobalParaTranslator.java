package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevGlobalParaTranslator;

/**
 * Device global parameter translator
 * 
 */
public class DevGlobalParaTranslator extends AbstractDevGlobalParaTranslator
{
}
