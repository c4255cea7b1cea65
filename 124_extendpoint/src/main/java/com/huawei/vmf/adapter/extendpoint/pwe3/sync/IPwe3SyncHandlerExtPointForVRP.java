package com.huawei.vmf.adapter.extendpoint.pwe3.sync;

import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;

/**
 * Product-specific filter of the PWE3 feature's incremental synchronisation on VRP devices.
 */
public interface IPwe3SyncHandlerExtPointForVRP
{
    /**
     * Filters the PWE3 data of incrSyncContext in place; nothing is returned.
     */
    void filter(IncreaseSyncTranslationContext incrSyncContext);
}
