/*
 * Converts a LAG member interface to and from an FDN through InterfaceFdnParser, copying device
 * id, VR id and interface name between the member and an Interface. A null parse result is passed
 * on as null.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class LagMemberIfFdnParser extends AbstractFdnParser<LagMemberIf>{
	
	/**
	 * Scratch object shared by every getFdn call on this instance; each call overwrites its
	 * fields.
	 */
	private Interface infMO = new Interface();

	@Override
	public String getFdn(LagMemberIf mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		infMO.setIfName(mo.getIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}

	@Override
	public LagMemberIf getIndexMo(String fdn) {
		// A null or empty fdn makes the interface parser return null, and null is returned here.
		Interface parsed = (new InterfaceFdnParser()).getIndexMo(fdn);
		if (parsed == null) {
			return null;
		}
		// Only device, VR and name are copied; the FDN held by the parsed Interface is not.
		LagMemberIf member = new LagMemberIf();
		member.setDevID(parsed.getDevID());
		member.setVrID(parsed.getVrID());
		member.setIfName(parsed.getIfName());
		return member;
	}

	public Class<LagMemberIf> getMoClass() {
		return LagMemberIf.class;
	}

	
}
