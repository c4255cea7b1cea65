/*
 * Uses AbstractE1t1Translator unchanged for this device model, adding no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1Translator;

public class E1t1Translator extends AbstractE1t1Translator
{
}
