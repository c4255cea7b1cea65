/*
 * The sessions DefaultSessionFactory creates ask it for their transport.
 * NetconfClientFactoryDefinition's default is SSHTransportFactory.
 */
package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

/**
 * Creates the transport for a device.
 */
public interface ITransportFactory<T extends NetconfAccessInfo>
{
    ITransport createTransport(T netconfAccessInfo) throws NetconfException;
}
