/*
 * Sub-card translator for this package; all of its behavior comes from AbstractSubCardTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;

public class SubCardTranslator extends AbstractSubCardTranslator {
}
