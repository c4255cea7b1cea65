/*
 * Lists where an error code comes from: device, NETCONF or QAT.
 */
package com.huawei.vmf.common.commonutil;

public enum ErrorSource
{
    /**
     * 设备错误码
     */
    DEVICE,
    
    /**
     * netconf错误码
     */
    NETCONF,
    
    /**
     * QAT错误码
     */
    QAT
}
