/*
 * Converts a CPOS trunk member to and from an FDN by passing device id, VR id and member interface
 * name through an Interface to InterfaceFdnParser. The member name takes the place of the
 * interface name in both directions.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * <CPOS成员接口的FDN解析,解析结构与Interface一致>
 * 
 */
public class CposMemberIfFdnParser extends AbstractFdnParser<CposTrunkMemberIf> {
	
	/**
	 * Scratch object shared by all getFdn calls on this instance and overwritten on each.
	 */
	private Interface infMO = new Interface();
	
	public String getFdn(CposTrunkMemberIf mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		infMO.setIfName(mo.getMemberIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}

	public CposTrunkMemberIf getIndexMo(String fdn) {
		Interface parsed = (new InterfaceFdnParser()).getIndexMo(fdn);
		CposTrunkMemberIf member = new CposTrunkMemberIf();
		member.setDevID(parsed.getDevID());
		member.setVrID(parsed.getVrID());
		// Only device, VR and member name are filled; the parsed FDN is dropped.
		member.setMemberIfName(parsed.getIfName());
		return member;
	}

	public Class<CposTrunkMemberIf> getMoClass() { 
		return CposTrunkMemberIf.class;
	}
}
