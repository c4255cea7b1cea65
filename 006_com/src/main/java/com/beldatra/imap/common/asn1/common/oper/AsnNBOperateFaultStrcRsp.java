/*
 * Reply carrying an integer error code and a list of serial numbers as BigInteger values.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnNBOperateFaultStrcRsp extends BaseFStruct {

	public BigInteger iErrorCode;// INTEGER
	/**
	 * lSerialNos is created eagerly, so a reply that lists nothing still holds an empty list, not
	 * null.
	 */
	public com.beldatra.imap.common.asn1.common.oper.AsnNBOperateFaultStrcRspSeqOf lSerialNos = new com.beldatra.imap.common.asn1.common.oper.AsnNBOperateFaultStrcRspSeqOf();// SEQUENCE
																																															// OF

	public AsnNBOperateFaultStrcRsp() {
	}

	public AsnNBOperateFaultStrcRsp(AsnNBOperateFaultStrcRsp t) {
		this.copy(t);
	}
}
