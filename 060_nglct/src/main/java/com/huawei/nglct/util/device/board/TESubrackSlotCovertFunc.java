package com.huawei.nglct.util.device.board;

/**
 * Decides per slot index whether that slot has to be converted.
 */
public interface TESubrackSlotCovertFunc
{
    /**
     * @param slotIdx
     *            slot下标
     * @return true 需要转换，false 不需要转换
     */
    boolean needConvert(int slotIdx);
}
