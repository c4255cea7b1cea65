/*
 * Converts a trunk member to and from an FDN by treating memberIfName as the interface name and
 * delegating to InterfaceFdnParser. The reverse puts the parsed name back into memberIfName.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class TrunkMemberIfFdnParser extends AbstractFdnParser<TrunkMemberIf> {

	/**
	 * Scratch object that each getFdn call on this instance overwrites.
	 */
	private Interface infMO = new Interface();
	
	public String getFdn(TrunkMemberIf mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		// The member's own name, not the trunk's, decides the FDN.
		infMO.setIfName(mo.getMemberIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}

	public TrunkMemberIf getIndexMo(String fdn) {
		Interface parsed = (new InterfaceFdnParser()).getIndexMo(fdn);
		// Only device, VR and member name are filled; the parsed FDN is not carried over.
		TrunkMemberIf member = new TrunkMemberIf();
		member.setDevID(parsed.getDevID());
		member.setVrID(parsed.getVrID());
		member.setMemberIfName(parsed.getIfName());
		return member;
	}

	public Class<TrunkMemberIf> getMoClass() {
		return TrunkMemberIf.class;
	}
}
