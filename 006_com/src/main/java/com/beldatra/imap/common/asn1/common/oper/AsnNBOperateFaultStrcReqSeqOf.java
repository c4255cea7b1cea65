/*
 * List of BigInteger values backing lSerialNos in AsnNBOperateFaultStrcReq.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnNBOperateFaultStrcReqSeqOf extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = -5233534321241046930L;

	public AsnNBOperateFaultStrcReqSeqOf() {
	}

	public AsnNBOperateFaultStrcReqSeqOf(AsnNBOperateFaultStrcReqSeqOf t) {
		this.copy(t);
	}
}
