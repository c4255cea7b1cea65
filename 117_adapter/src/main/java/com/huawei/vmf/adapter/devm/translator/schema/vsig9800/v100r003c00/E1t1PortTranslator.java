/*
 * E1T1 port translation for this device, inherited unchanged from the shared base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1PortTranslator;

public class E1t1PortTranslator extends AbstractE1t1PortTranslator {
}
