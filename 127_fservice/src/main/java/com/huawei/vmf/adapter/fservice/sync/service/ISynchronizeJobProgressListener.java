package com.huawei.vmf.adapter.fservice.sync.service;

/**
 * Told the progress of a device data sync job: progress in percent (100 when the job ends), a
 * non-zero error code when it failed, and its detail text.
 */
public interface ISynchronizeJobProgressListener {
    /**
     * neID identifies the device, so one listener can tell apart jobs on several devices.
     */
    void handleProgress(int neID, int progress, int errorCode, String detail);
}
