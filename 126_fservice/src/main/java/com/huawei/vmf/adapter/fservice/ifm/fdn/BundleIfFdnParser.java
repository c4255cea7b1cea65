/*
 * Maps a bundle interface to and from an FDN by copying its device id, VR id and interface name
 * into an Interface and delegating to InterfaceFdnParser both ways. Bundle FDNs therefore have the
 * same form as ordinary interface FDNs.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class BundleIfFdnParser extends AbstractFdnParser<BundleIf> {
	
	/**
	 * Scratch object shared by every getFdn call on this parser instance; each call overwrites its
	 * three fields.
	 */
	private Interface infMO = new Interface();

	public String getFdn(BundleIf mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		infMO.setIfName(mo.getIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}

	public BundleIf getIndexMo(String fdn) {
		Interface parsed = (new InterfaceFdnParser()).getIndexMo(fdn);
		// Only device, VR and name are copied; the FDN held by the parsed Interface is not carried
		// over.
		BundleIf trunkIf = new BundleIf();
		trunkIf.setDevID(parsed.getDevID());
		trunkIf.setVrID(parsed.getVrID());
		trunkIf.setIfName(parsed.getIfName());
		return trunkIf;
	}

	public Class<BundleIf> getMoClass() {
		return BundleIf.class;
	}

}
