/*
 * Describes one fiber connection on an NE as a source and a destination port, each with an
 * optional name/value list.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnOxcFiberPair extends BaseFStruct{
	public AsnOxcFiberPair() {
	}
	public AsnOxcFiberPair(AsnOxcFiberPair other) {
	   copy(other);
	}
	
	public BigInteger neID;
	public AsnPortIndex srcPort = new AsnPortIndex();
	public AsnPortIndex dstPort = new AsnPortIndex();
	/**
	 * Optional fields with tag values 0 and 1 under tag class 2; they stay null by default, while
	 * srcPort and dstPort start as empty instances.
	 */
	@Optional(value=0,tagClass=2)public AsnNVSList srcnvList;
	@Optional(value=1,tagClass=2)public AsnNVSList dstnvList;

}
