/*
 * Sub slot translation for this device, inherited unchanged from the common slot base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSubSlotTranslator;

public class SubSlotTranslator extends AbstractSubSlotTranslator {
}
