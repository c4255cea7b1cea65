package com.huawei.vmf.adapter.extendpoint.mpls.sync;

import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * Device-specific processing of the MPLS data synchronized from an NE, before it is stored.
 */
public interface IMplsSyncHandlerExtPoint
{
    /**
     * Runs on a full sync's data in context.
     */
    void syncPreProcess(Context context);

    /**
     * The same, for an incremental sync.
     */
    void incrSyncPreProcess(Context context);
}
