/*
 * Response structure with a BigInteger result and a list of AsnDevSSLPara entries; the constructor
 * builds only the list.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDevSSLParaInqResp extends BaseFStruct
{
	public BigInteger iResult;
	public AsnMapIfDevSSLParaInqRespSeqOf oSSLPara;

	/**
	 * this() runs before copy(other), so oSSLPara already exists.
	 */
	public AsnMapIfDevSSLParaInqResp(AsnMapIfDevSSLParaInqResp other) {
		this();
		copy(other);
	}
	
	public AsnMapIfDevSSLParaInqResp() {
		this.oSSLPara = new AsnMapIfDevSSLParaInqRespSeqOf();
		return;
	}

}
