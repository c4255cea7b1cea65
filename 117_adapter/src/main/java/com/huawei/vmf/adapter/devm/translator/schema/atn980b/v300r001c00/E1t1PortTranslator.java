/*
 * E1t1Port translator for this device version; all logic is inherited from the common abstract
 * base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1PortTranslator;

public class E1t1PortTranslator extends AbstractE1t1PortTranslator {
}
