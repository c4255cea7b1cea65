/*
 * CfCard translator for this device version; it adds nothing to the common abstract card
 * translator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractCfCardTranslator;

public class CfCardTranslator extends AbstractCfCardTranslator {
}
