package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.Netconf;

/**
 * Transport factory of the client: the transport the access info's protocol names, SSH when it
 * names none.
 */
public class SSHTransportFactory implements ITransportFactory<NetconfAccessInfo>
{
    @Override
    public ITransport createTransport(NetconfAccessInfo netconfAccessInfo) throws NetconfException
    {
        // The transport is chosen by Netconf.createTransportInstance, not here.
        return Netconf.createTransportInstance(netconfAccessInfo);
    }
}
