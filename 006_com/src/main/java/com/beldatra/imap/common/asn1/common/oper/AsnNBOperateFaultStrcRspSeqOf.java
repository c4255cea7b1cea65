/*
 * List of BigInteger values backing lSerialNos in AsnNBOperateFaultStrcRsp; its element type
 * matches the request's list but it is a separate class.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnNBOperateFaultStrcRspSeqOf extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = -6652686782125615551L;

	public AsnNBOperateFaultStrcRspSeqOf() {
	}

	public AsnNBOperateFaultStrcRspSeqOf(AsnNBOperateFaultStrcRspSeqOf t) {
		this.copy(t);
	}
}
