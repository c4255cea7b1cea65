/*
 * Request made of a user ID, an NE ID and a pair ID; AsnGetMonParaRsp also carries a pairID field
 * next to its two port lists.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetMonParaReq extends BaseFStruct {

	public BigInteger userID;
	public BigInteger neID;
	public BigInteger pairID;

	public AsnGetMonParaReq() {

	}

	public AsnGetMonParaReq(AsnGetMonParaReq arg) {
		copy(arg);
	}
}
