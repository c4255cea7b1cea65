/*
 * Same fields as AsnOxcFiberPair with a per-pair result added in front; it does not extend
 * AsnOxcFiberPair, so a field added to one must be added to the other by hand.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndex;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnOxcFiberPairEX extends BaseFStruct{
	public AsnOxcFiberPairEX() {
	}
	public AsnOxcFiberPairEX(AsnOxcFiberPairEX other) {
	   copy(other);
	}
	
	public AsnSingleReturn result = new AsnSingleReturn();
	public BigInteger neID;
	public AsnPortIndex srcPort = new AsnPortIndex();
	public AsnPortIndex dstPort = new AsnPortIndex();
	/**
	 * Null by default; the tag values 0 and 1 match those in AsnOxcFiberPair.
	 */
	@Optional(value=0,tagClass=2)public AsnNVSList srcnvList;
	@Optional(value=1,tagClass=2)public AsnNVSList dstnvList;
	
	
}
