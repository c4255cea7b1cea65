package com.huawei.vmf.adapter.extendpoint.ifm.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;

/**
 * Product-specific step of the interface feature's incremental synchronisation.
 */
public interface IIFMSyncHandlerExtPoint
{
    /**
     * Product step run before the interface feature's incremental synchronisation, given its
     * context.
     */
    void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException;
}
