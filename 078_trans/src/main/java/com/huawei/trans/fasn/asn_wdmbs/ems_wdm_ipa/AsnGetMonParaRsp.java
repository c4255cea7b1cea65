/*
 * Response with a result, a pair ID and two lists of AsnSinglePortEx entries, each identifying a
 * port by NE, board type, slot and port.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetMonParaRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public BigInteger pairID;
	/**
	 * Both lists start empty rather than null, so callers can add entries directly; pairID stays
	 * null until set.
	 */
	public AsnSinglePortExList monParaList = new AsnSinglePortExList();
	public AsnSinglePortExList availableMonParaList = new AsnSinglePortExList();

	public AsnGetMonParaRsp() {

	}

	public AsnGetMonParaRsp(AsnGetMonParaRsp arg) {
		copy(arg);
	}
}
