/*
 * SubSlot translator for this device version; all logic is inherited from the common abstract slot
 * base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSubSlotTranslator;

public class SubSlotTranslator extends AbstractSubSlotTranslator {
}
