package com.huawei.vmf.adapter.devm.translator.schema.cx6600.v800r010c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSubSlotTranslator;

/**
 * 子槽位数据translator。
 */
public class SubSlotTranslator extends AbstractSubSlotTranslator {
}
