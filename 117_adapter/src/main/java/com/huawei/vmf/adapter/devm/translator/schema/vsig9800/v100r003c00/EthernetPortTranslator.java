/*
 * Ethernet port translation for this device, adding nothing to the common base class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractEthernetPortTranslator;

public class EthernetPortTranslator extends AbstractEthernetPortTranslator {
}
