/*
 * Callback that receives a device id, progress value and error code for a synchronize job.
 */
package com.huawei.vmf.adapter.framework.syncdata;

public interface ISynchronizeJobProgressListener {
    void handleProgress(int neID, int progress, int errorCode);
}
