/*
 * Int codes telling a working unit (0) from a standby one (1).
 */
package com.huawei.nglct.consts.equipment;

public class TECPWorkState
{
    /**
     * 工作
     */
    public static final int CPWS_WORKING = 0;

    /**
     * 热备
     */
    public static final int CPWS_STANDBY = 1;
}
