/*
 * Uses AbstractSubCardTranslator unchanged for this device model; no members are added.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;

public class SubCardTranslator extends AbstractSubCardTranslator
{
}
