/*
 * Request listing serial numbers as BigInteger values together with an integer user ID and a user
 * name in bytes.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnNBOperateFaultStrcReq extends BaseFStruct {

	/**
	 * lSerialNos is created at construction, so it starts empty, while lUserID and strUserName
	 * have no initializer and stay null until set.
	 */
	public com.beldatra.imap.common.asn1.common.oper.AsnNBOperateFaultStrcReqSeqOf lSerialNos = new com.beldatra.imap.common.asn1.common.oper.AsnNBOperateFaultStrcReqSeqOf();// SEQUENCE
																																															// OF
	public BigInteger lUserID;// INTEGER
	public byte[] strUserName;// OCTET STRING

	public AsnNBOperateFaultStrcReq() {
	}

	public AsnNBOperateFaultStrcReq(AsnNBOperateFaultStrcReq t) {
		this.copy(t);
	}
}
