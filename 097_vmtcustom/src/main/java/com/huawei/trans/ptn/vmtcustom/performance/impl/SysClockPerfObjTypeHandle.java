/*
 * Declares the system clock performance object type on the clock status node. Its filter never
 * touches the iterator, so every object passed in stays.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;

/**
 * Sys-clock
 * performance type: 30051
 * model_node_name: clockStatus]clocksync]/clocksync/clockStatus
 */
public class SysClockPerfObjTypeHandle extends AbstractPerfObjTypeHandle {
    /**
     * Unlike the interface handlers, this one reads neither converted resources nor selected row
     * keys from the context.
     */
    @Override
    public void filter(Iterator<PerfObj> iterator, PerfObjContext context) {
        // all system clock objects are kept
    }

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("clockStatus]clocksync]/clocksync/clockStatus", 30051, "System Clock", 7, 24);
    }
}
