package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCposPortTranslator;

/**
 * Cpos port translator
 * 
 */
public class CposPortTranslator extends AbstractCposPortTranslator
{
}
