/*
 * Int codes telling the two terminal types apart: EMS is 0x01, LCT 0x02.
 */
package com.huawei.nglct.consts.equipment;

public class TENEUserTerminalType
{
    /**
     * EMS终端类型
     */
    public static final int EMS_TERMINAL_TYPE = 0x01;
    
    /**
     * LCT终端类型
     */
    public static final int LCT_TERMINAL_TYPE = 0x02;
}
