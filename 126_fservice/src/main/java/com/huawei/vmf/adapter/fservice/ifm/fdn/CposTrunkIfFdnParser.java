/*
 * Converts a CPOS trunk interface to and from an FDN by copying device id, VR id and interface
 * name into an Interface and handing it to InterfaceFdnParser. The reverse copies the same three
 * fields back.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * <CPOS Trunk接口的FDN解析，结构与Interface一致>
 * 
 */
public class CposTrunkIfFdnParser extends AbstractFdnParser<CposTrunkIf> {
	
	/**
	 * Reused scratch object whose fields each getFdn call overwrites.
	 */
	private Interface infMO = new Interface();
	
	public String getFdn(CposTrunkIf mo) {
		infMO.setDevID(mo.getDevID());
		infMO.setVrID(mo.getVrID());
		infMO.setIfName(mo.getIfName());
		return (new InterfaceFdnParser()).getFdn(infMO);
	}
	
	public CposTrunkIf getIndexMo(String fdn) {
		Interface parsed = (new InterfaceFdnParser()).getIndexMo(fdn);
		// Only device, VR and name are copied; the FDN held by the parsed Interface is not kept.
		CposTrunkIf trunkIf = new CposTrunkIf();
		trunkIf.setDevID(parsed.getDevID());
		trunkIf.setVrID(parsed.getVrID());
		trunkIf.setIfName(parsed.getIfName());
		return trunkIf;
	}

	public Class<CposTrunkIf> getMoClass() {
		return CposTrunkIf.class;
	}
}
