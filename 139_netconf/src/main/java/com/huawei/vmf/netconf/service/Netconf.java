package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.transport.ITransport;
import com.huawei.vmf.netconf.transport.SSH;

import org.apache.commons.lang3.StringUtils;

/**
 * Limits of the NETCONF client and the choice of a device's transport.
 */
public final class Netconf
{
    private static final int MAX_NOTIFICATION_SIZE = 500;
    
    private static final int MAX_CONNECTION_PER_DEVICE = 5;
    
    private static final int MAX_HOLD_CONNECTIONS = 1000;
    
    private Netconf()
    {
    }
    
    /**
     * @return most notification (subscription) sessions at a time
     */
    public static int getMaxNotificationSize()
    {
        return MAX_NOTIFICATION_SIZE;
    }
    
    /**
     * @return most sessions to one device at a time
     */
    public static int getMaxConnectionPerDevice()
    {
        return MAX_CONNECTION_PER_DEVICE;
    }
    
    /**
     * @return most sessions at a time
     */
    public static int getMaxHoldConnections()
    {
        return MAX_HOLD_CONNECTIONS;
    }
    
    /**
     * The transport class the communicate argument's protocol names, SSH when it names none.
     * 
     * @param netconfAccessInfo access info with communicate argument
     * @return a new, unconnected transport
     * @throws NetconfException when the protocol names no transport
     */
    public static ITransport createTransportInstance(NetconfAccessInfo netconfAccessInfo) throws NetconfException
    {
        CommunicateArg commArg = netconfAccessInfo.getCommArg();
        // A missing communicate argument falls back to SSH, just as an empty protocol does.
        String protocol = (null == commArg) ? null : commArg.getProtocol();
        if (StringUtils.isEmpty(protocol))
        {
            return new SSH();
        }
        try
        {
            // The protocol is a fully qualified class name, loaded through this class's loader, so
            // the transport class must be visible to it. Passing true runs its static
            // initializers.
            Class<?> transportClass = Class.forName(protocol, true, Netconf.class.getClassLoader());
            // The class needs an accessible no-argument constructor. A class that is not an
            // ITransport fails here with ClassCastException, which is caught below.
            return (ITransport) transportClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException | ClassCastException e)
        {
            throw new NetconfException(-1, "unknown transport protocol " + protocol, e);
        }
    }
}
