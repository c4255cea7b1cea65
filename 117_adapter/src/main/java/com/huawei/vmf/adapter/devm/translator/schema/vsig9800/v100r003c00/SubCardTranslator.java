/*
 * Sub card translation for this device, an empty subclass of the shared card base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;

public class SubCardTranslator extends AbstractSubCardTranslator {
}
