/*
 * Declares how to bring device online status in line with offline alarms, plus an empty string
 * constant shared with implementations.
 */
package com.huawei.trans.devicemgr.devimpl;

/**
 * 网络设备在线状态同步接口类.
 */
public interface SyncDeviceAlarmIF {
    public static final String CONSTANT_STR = "";

    /**
     * 同步在线设备离线告警
     */
    void syncDeviceOfflineAlarm();
}
