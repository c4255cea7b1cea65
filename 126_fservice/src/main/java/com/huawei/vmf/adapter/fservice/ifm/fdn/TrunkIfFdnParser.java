package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * Trunk interfaces delegate both directions to InterfaceFdnParser.
 */
public class TrunkIfFdnParser extends AbstractFdnParser<TrunkIf> {

	/**
	 * Scratch object reused across calls, so calls on one instance must not overlap.
	 */
	private Interface infMO = new Interface();
	
	public String getFdn(TrunkIf mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		infMO.setIfName(mo.getIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}

	public TrunkIf getIndexMo(String fdn) {
		// Null or empty fdn yields null and the next lines throw.
		infMO = (new InterfaceFdnParser()).getIndexMo(fdn);
		TrunkIf trunkIf = new TrunkIf();
		trunkIf.setDevID(infMO.getDevID());
		trunkIf.setVrID(infMO.getVrID());
		trunkIf.setIfName(infMO.getIfName());
		return trunkIf;
	}

	public Class<TrunkIf> getMoClass() {
		return TrunkIf.class;
	}

}
