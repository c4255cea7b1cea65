/*
 * E1T1 translation for this device; the class body is empty.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1Translator;

public class E1t1Translator extends AbstractE1t1Translator {
}
