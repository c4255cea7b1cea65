/*
 * Typed list of BigInteger values that backs iDevIDSet in AsnMapIfDevSSLParaInqReq.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnMapIfDevSSLParaInqReqSeqOf extends BaseFStructList<BigInteger>
{
	/**
	 * Fixed serialization id; changing it breaks reading of forms that were serialized earlier.
	 */
	private static final long serialVersionUID = -7159928727928099940L;

	public AsnMapIfDevSSLParaInqReqSeqOf(AsnMapIfDevSSLParaInqReqSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfDevSSLParaInqReqSeqOf() {
		return;
	}

}
