package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.slot.AbstractSlotTranslator;

/**
 * <板卡容器属性翻译器>
 */
public class SlotTranslator extends AbstractSlotTranslator
{

}
