package com.huawei.vmf.extendpoint.framework;

/**
 * Sync extend point: an application registers it to choose itself, from the serial numbers of
 * the NMS and the device, between a full and an incremental sync of a device.
 */
public interface IFullSyncHandler
{
    /**
     * The implementation itself chooses between a full and an incremental sync, from these serial
     * numbers and differences.
     */
    void syncAll(int neID, long curDifference, long minDifference, long curNMSerialNum,
        String processFailFeatureLst, long curDevSerialNum, String serialNumInitTime);
}
