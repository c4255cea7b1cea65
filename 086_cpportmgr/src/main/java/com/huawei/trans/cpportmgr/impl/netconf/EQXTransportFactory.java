/*
 * Serves as the factory the NETCONF layer calls for transports: each call hands the access info to
 * Netconf.createTransportInstance and returns the transport it builds.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.Netconf;
import com.huawei.vmf.netconf.transport.ITransport;
import com.huawei.vmf.netconf.transport.ITransportFactory;

public class EQXTransportFactory implements ITransportFactory<NetconfAccessInfo> {

	@Override
	public ITransport createTransport(NetconfAccessInfo netconfAccessInfo)
			throws NetconfException {
		return Netconf.createTransportInstance(netconfAccessInfo);
	}

}
