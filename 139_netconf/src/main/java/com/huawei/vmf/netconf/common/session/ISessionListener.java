package com.huawei.vmf.netconf.common.session;

/**
 * Told when a session loses its connection to the device.
 */
public interface ISessionListener
{
    void disconnect(ISession session);
}
