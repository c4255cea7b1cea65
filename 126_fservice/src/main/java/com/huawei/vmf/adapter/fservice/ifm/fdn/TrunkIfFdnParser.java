/*
 * Converts a trunk interface to and from an FDN by copying device id, VR id and interface name
 * through an Interface and delegating to InterfaceFdnParser. A null parse result is returned as
 * null.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class TrunkIfFdnParser extends AbstractFdnParser<TrunkIf> {

	/**
	 * Reused scratch object; each getFdn call overwrites its fields.
	 */
	private Interface infMO = new Interface();
	
	public String getFdn(TrunkIf mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		infMO.setIfName(mo.getIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}

	public TrunkIf getIndexMo(String fdn) {
		// Null or empty fdn yields null, which is passed on to the caller.
		Interface parsed = (new InterfaceFdnParser()).getIndexMo(fdn);
		if (parsed == null) {
			return null;
		}
		// Only device, VR and name are taken over; the parsed FDN is dropped.
		TrunkIf trunkIf = new TrunkIf();
		trunkIf.setDevID(parsed.getDevID());
		trunkIf.setVrID(parsed.getVrID());
		trunkIf.setIfName(parsed.getIfName());
		return trunkIf;
	}

	public Class<TrunkIf> getMoClass() {
		return TrunkIf.class;
	}

}
