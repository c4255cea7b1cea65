package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1Translator;

/**
 * @ClassName: E1t1Translator
 */
public class E1t1Translator extends AbstractE1t1Translator {

}
