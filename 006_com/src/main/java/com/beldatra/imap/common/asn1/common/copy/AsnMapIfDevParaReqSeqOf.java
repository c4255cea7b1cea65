/*
 * Typed list of BigInteger values that backs iDevIDSet in AsnMapIfDevParaReq; it declares only
 * constructors and a serial id.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnMapIfDevParaReqSeqOf extends BaseFStructList<BigInteger>
{
	private static final long serialVersionUID = -2124672734774253825L;

	public AsnMapIfDevParaReqSeqOf(AsnMapIfDevParaReqSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfDevParaReqSeqOf() {
		return;
	}

}
