package com.huawei.trans.netconf;

import com.huawei.trans.netconf.transport.EQXTransportFactory;
import com.huawei.vmf.netconf.service.NetconfClientFactoryDefinition;

/**
 * The bundle's Spring definition of the NETCONF client factory that the EQX Activator (and the trans
 * util activator) look up by the name "abstractNetconfClientFactoryBean" in nemgr_v8trans: 139's default factory
 * whose access infos are completed by TENetconfAccessInfoLookup (the EQX transport to the device id) and whose
 * sessions get their transport from EQXTransportFactory.
 */
public class EQXNetconfClientFactoryDefinition extends NetconfClientFactoryDefinition
{
    public EQXNetconfClientFactoryDefinition()
    {
        // Transport factory and access-info lookup are fixed here, so clients made from this
        // definition use the EQX transport.
        super(new EQXTransportFactory(), new TENetconfAccessInfoLookup());
    }
}
