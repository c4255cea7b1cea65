package com.huawei.vmf.adapter.extendpoint.inventory.sync;

import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * Work done after a full synchronisation of a device's inventory.
 */
public interface IDevmSynHandleUtilExtPoint {
    /**
     * Called after the full synchronisation ended with ret, in its context.
     */
    void fullSyncPost(int ret, Context ctx);
}
