/*
 * Typed list of AsnDevSSLPara entries that backs oSSLPara in AsnMapIfDevSSLParaInqResp.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevSSLPara;

public class AsnMapIfDevSSLParaInqRespSeqOf extends BaseFStructList<AsnDevSSLPara>
{
	private static final long serialVersionUID = 2695167255505937378L;

	/**
	 * Starts as an empty list through super(), then calls copy(other).
	 */
	public AsnMapIfDevSSLParaInqRespSeqOf(AsnMapIfDevSSLParaInqRespSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfDevSSLParaInqRespSeqOf() {
		return;
	}

}
