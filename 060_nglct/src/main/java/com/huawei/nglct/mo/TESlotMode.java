package com.huawei.nglct.mo;

// slot模式
public class TESlotMode
{
    // 硬件控制模式
    public static final int SLOTMODE_HW = 0;
    // 软件强制模式
    public static final int SLOTMODE_LC = 1;
}
