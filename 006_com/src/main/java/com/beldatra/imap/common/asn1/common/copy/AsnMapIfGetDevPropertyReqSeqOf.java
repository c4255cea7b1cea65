/*
 * Typed list of BigInteger values that backs lstDevID in AsnMapIfGetDevPropertyReq.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnMapIfGetDevPropertyReqSeqOf extends BaseFStructList<BigInteger>
{
	/**
	 * Fixed serialization id; keep it stable when the class changes.
	 */
	private static final long serialVersionUID = 1135513995188613715L;

	public AsnMapIfGetDevPropertyReqSeqOf(AsnMapIfGetDevPropertyReqSeqOf other) {
		super();
		copy(other);
	}

	public AsnMapIfGetDevPropertyReqSeqOf() {
		return;
	}

}
