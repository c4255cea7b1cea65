package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1Translator;

/**
 * E1t1Translator
 *
 */
public class E1t1Translator extends AbstractE1t1Translator
{

}
