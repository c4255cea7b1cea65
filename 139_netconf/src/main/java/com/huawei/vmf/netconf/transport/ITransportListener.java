package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * Told when a transport loses its connection (not when it is closed on purpose).
 */
public interface ITransportListener
{
    /**
     * e gives the cause of the loss, and transport is the one that lost its connection.
     */
    void handleTransportClosed(ITransport transport, NetconfException e);
}
