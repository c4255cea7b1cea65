package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractAutoClearTranslator;

/**
 * NE Period Log Auto Clear 
 * 
 */
public class AutoClearTranslator extends AbstractAutoClearTranslator
{
}
