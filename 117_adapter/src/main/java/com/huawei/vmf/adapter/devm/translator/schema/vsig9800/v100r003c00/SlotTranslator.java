/*
 * Slot translation for this device, taken directly from the shared slot base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;

public class SlotTranslator extends AbstractSlotTranslator {
}
