/*
 * Uses the common E1/T1 translator unchanged for this version.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1Translator;

public class E1t1Translator extends AbstractE1t1Translator {

}
