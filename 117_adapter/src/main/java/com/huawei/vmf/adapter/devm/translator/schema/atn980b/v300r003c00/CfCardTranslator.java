/*
 * Uses the common CF card translator unchanged for this version.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractCfCardTranslator;

public class CfCardTranslator extends AbstractCfCardTranslator {

}
