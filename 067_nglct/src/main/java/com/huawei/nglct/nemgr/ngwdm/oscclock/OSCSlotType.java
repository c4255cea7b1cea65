package com.huawei.nglct.nemgr.ngwdm.oscclock;

/**
 * Description:  OSC Slot Type.
 */
public enum OSCSlotType {
    /**
     * A slot of 255 maps to INVALID_CLOCK_SOURCE, 0 to INTERNAL_CLOCK_SOURCE, and any other slot
     * to NORMAL_CLOCK_SOURCE.
     */
    INVALID_CLOCK_SOURCE,
    INTERNAL_CLOCK_SOURCE,
    NORMAL_CLOCK_SOURCE;
}
