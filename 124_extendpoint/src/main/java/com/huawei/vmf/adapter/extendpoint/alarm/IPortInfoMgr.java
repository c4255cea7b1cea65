package com.huawei.vmf.adapter.extendpoint.alarm;

/**
 * Keeps the alarm side's port states of a device up to date.
 */
public interface IPortInfoMgr {
    /**
     * Refreshes the port states of the device.
     */
    void updateDevPortsState(Integer devID);
}
