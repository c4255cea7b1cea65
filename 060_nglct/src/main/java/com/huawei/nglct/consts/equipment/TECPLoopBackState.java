/*
 * Loopback state codes; unknown is -1, kept apart from the 0 and 1 states.
 */
package com.huawei.nglct.consts.equipment;

public class TECPLoopBackState {
    /**
     * 无环回
     */
    public static final int CPLP_NOLOOP = 0;

    /**
     * 环回
     */
    public static final int CPLP_LOOP = 1;

    /**
     * 未知
     */
    public static final int CPLP_UNKNOWN = -1;
}
