package com.huawei.vmf.extendpoint.framework;

/**
 * Maps a device ID to the ID the rights check knows the device by.
 */
public interface IMapRightDevIDConverter
{
    /**
     * The returned ID, not the device's own, is what the rights check uses.
     */
    int getIMapRightDevID(int devID);
}
