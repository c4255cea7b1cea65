package com.huawei.vmf.adapter.devm.translator.schema.common.slot;

/**
 * <子板卡容器父ID子类设置器>
 */
public class SubSlotSetter extends AbstractSubSlotSetter
{

}
