package com.huawei.vmf.extendpoint.sync;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

/**
 * Sync extend point for EQX devices: fetches the device's full-sync file for the job and ends
 * the job's collecting stage.
 */
public interface INESyncFileProcessor
{
    void getFileFromNe(DataSyncProcessNode syncJob);
}
