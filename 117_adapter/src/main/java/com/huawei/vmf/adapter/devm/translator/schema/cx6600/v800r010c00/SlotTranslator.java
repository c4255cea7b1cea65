package com.huawei.vmf.adapter.devm.translator.schema.cx6600.v800r010c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;

/**
 * Slot信息Translator
 */
public class SlotTranslator extends AbstractSlotTranslator {
}
