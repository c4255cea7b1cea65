/*
 * E1t1 translator for this device version; all logic is inherited from the common base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1Translator;

public class E1t1Translator extends AbstractE1t1Translator {
}
