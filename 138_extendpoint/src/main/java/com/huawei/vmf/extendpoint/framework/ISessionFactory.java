package com.huawei.vmf.extendpoint.framework;

/**
 * Device session extend point: reports whether the device's management session is connected
 * (0 = connected, otherwise the error code).
 */
public interface ISessionFactory
{
    /**
     * Returns 0 when the device's session is connected, otherwise the error code.
     */
    int getConnectStatus(Integer devID);
}
