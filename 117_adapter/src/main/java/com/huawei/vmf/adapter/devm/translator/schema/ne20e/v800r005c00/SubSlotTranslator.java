/*
 * Sub-slot translator for this package; all of its behavior comes from AbstractSubSlotTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSubSlotTranslator;

public class SubSlotTranslator extends AbstractSubSlotTranslator {
}
