package com.huawei.vmf.adapter.panel.common;

/**
 * 错误来源
 */
public enum ErrorSource {

    /**
     * Panel表示的通用错
     */
    PANEL,
    
    /**
     * 设备接入错
     */
    NETCONF,

    /**
     * 设备错
     */
    DEVICE
}
