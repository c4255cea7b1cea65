/*
 * Maps a bundle member to and from an interface FDN. memberIfName stands in for the interface
 * name, and InterfaceFdnParser does the actual conversion both ways.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class BundleMemberIfFdnParser extends AbstractFdnParser<BundleMember> {
	

	/**
	 * Scratch object reused and overwritten by each getFdn call on this instance.
	 */
	private Interface infMO = new Interface();

	public String getFdn(BundleMember mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		// The member's own interface name, not the bundle's, decides the FDN.
		infMO.setIfName(mo.getMemberIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}

	public BundleMember getIndexMo(String fdn) {
		Interface parsed = (new InterfaceFdnParser()).getIndexMo(fdn);
		BundleMember member = new BundleMember();
		member.setDevID(parsed.getDevID());
		member.setVrID(parsed.getVrID());
		// The parsed interface name comes back as the member name, mirroring getFdn.
		member.setMemberIfName(parsed.getIfName());
		return member;
	}

	public Class<BundleMember> getMoClass() {
		return BundleMember.class;
	}

}
