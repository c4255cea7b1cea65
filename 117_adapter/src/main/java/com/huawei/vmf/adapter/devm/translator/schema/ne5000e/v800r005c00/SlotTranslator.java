/*
 * Uses the inherited slot translation unchanged and adds no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;

public class SlotTranslator extends AbstractSlotTranslator
{

}
