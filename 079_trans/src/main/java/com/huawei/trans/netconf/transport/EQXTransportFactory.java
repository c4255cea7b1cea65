/*
 * Creates transports for netconf access info by passing the info to
 * Netconf.createTransportInstance and returning its result unchanged; any NetconfException passes
 * through to the caller.
 */
package com.huawei.trans.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.Netconf;
import com.huawei.vmf.netconf.transport.ITransport;
import com.huawei.vmf.netconf.transport.ITransportFactory;

public class EQXTransportFactory implements ITransportFactory<NetconfAccessInfo>
{
    @Override
    public ITransport createTransport(NetconfAccessInfo netconfAccessInfo) throws NetconfException
    {
        return Netconf.createTransportInstance(netconfAccessInfo);
    }
}
