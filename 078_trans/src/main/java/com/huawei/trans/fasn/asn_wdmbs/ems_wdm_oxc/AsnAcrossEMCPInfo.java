/*
 * Describes one slot: slot identifiers, pack and function type codes, its ports, and optional
 * extra name/value attributes.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnAcrossEMCPInfo extends BaseFStruct
{
	public AsnAcrossEMCPInfo() {
	
	}
	public AsnAcrossEMCPInfo(AsnAcrossEMCPInfo other) {
	   copy(other);
	}
    
	
	public BigInteger ordSlotID;
	public BigInteger slotID;
	public BigInteger circuitPackType;
	public BigInteger wdmFuncType;
	public AsnPortIDList portList = new  AsnPortIDList();
	/**
	 * Optional, with tag value 0 and tag class 2; it stays null by default, unlike portList, so
	 * readers must check it before use.
	 */
	@Optional(value=0,tagClass=2)public AsnNVSList exAttribList;
}
