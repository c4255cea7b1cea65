/*
 * Typed list of byte arrays that backs strSubmapIDSet in AsnMapIfCutObjectReq.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMapIfCutObjectReqSeqOf extends BaseFStructList<byte[]>
{
	private static final long serialVersionUID = 8064732272176175259L;

	/**
	 * Starts as an empty list, then calls copy(other).
	 */
	public AsnMapIfCutObjectReqSeqOf(AsnMapIfCutObjectReqSeqOf other) {
		super();
		copy(other);
	}

	public AsnMapIfCutObjectReqSeqOf() {
		return;
	}

}
