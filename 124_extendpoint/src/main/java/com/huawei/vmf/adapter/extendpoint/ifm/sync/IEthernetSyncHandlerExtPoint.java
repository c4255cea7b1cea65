/*
 * Declares the product hooks of the Ethernet feature's synchronisation: one takes the full-sync
 * translation context, the other the incremental one, and each reports failure by throwing
 * VMFException.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;

/**
 * Product-specific steps of the Ethernet feature's full and incremental synchronisation.
 */
public interface IEthernetSyncHandlerExtPoint
{
    void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException;

    void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException;
}
