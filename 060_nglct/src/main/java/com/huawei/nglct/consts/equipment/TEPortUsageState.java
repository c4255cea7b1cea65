/*
 * Port usage states 0 to 4, the same values as the PUS_ fields in TEPortDataConstants.
 */
package com.huawei.nglct.consts.equipment;

public class TEPortUsageState {

    /**
     * 端口的使用状态
     */
    public static final int PUS_IDLE = 0;
    public static final int PUS_BUSY = 1;
    public static final int PUS_SOURCE_USED = 2;
    public static final int PUS_SINK_USED = 3;
    public static final int PUS_UNKNOW = 4;
}
