/*
 * Integer usage-state codes; 0xff marks an unknown state.
 */
package com.huawei.nglct.consts;

public class TEUsageState {
    /**
     * Idle
     */
    public final static int US_IDLE = 0x00;
    /**
     * Active
     */
    public final static int US_ACTIVE = 0x01;
    /**
     * Busy
     */
    public final static int US_BUSY = 0x02;
    /**
     * Unknown
     */
    public final static int US_UNKNOWN = 0xff;
}
