package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

/**
 * Connection carrying NETCONF messages to a device.
 */
public interface ITransport
{
    /**
     * Connects; what is read then goes to the handler.
     */
    void connect(NetconfAccessInfo netconfAccessInfo, ITransportHandler transportHandler) throws NetconfException;
    
    /**
     * Sends one message; the end tag is added here.
     */
    void send(String request) throws NetconfException;
    
    /**
     * @return true when there was a connection to close
     */
    boolean close();
    
    boolean isConnected();
    
    /**
     * Listeners hear of a lost connection, not of close(). SSH drops all its listeners when it
     * closes.
     */
    void addTransportListener(ITransportListener listener);
}
