package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSubSlotTranslator;

/**
 * @ClassName: SubSlotTranslator
 */
public class SubSlotTranslator extends AbstractSubSlotTranslator {

}
