/*
 * Offeror that supplies nothing: listing returns null, and download returns a result with no form
 * and 0 as its code.
 */
package com.huawei.vmf.common.pnp.offer.impl;

import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.offer.PnpOfferor;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.util.List;

public class LocalFilePnpOfferorImpl extends  AbstractPnpOfferorImpl implements PnpOfferor{

	@Override
	protected List<String> getPnpList(String deviceType, String deviceVersion,
			String deviceIp, Integer devId, CommunicateArg commArg) {
		return null;
	}

	@Override
	protected PnpResult getPnpJar(String deviceType, String deviceVersion,
			String deviceIp, Integer devId, String downloadFile,
			CommunicateArg commArg) {
		PnpResult result = new PnpResult(null, 0);
		return result;
	}

}
