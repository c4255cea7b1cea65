/*
 * Request structure with a BigInteger and a list of BigInteger values. The list is created empty,
 * and iLoginiUserID starts as null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDevParaReq extends BaseFStruct
{
	public BigInteger iLoginiUserID;
	public AsnMapIfDevParaReqSeqOf iDevIDSet;

	/**
	 * Allocates iDevIDSet before calling copy(other).
	 */
	public AsnMapIfDevParaReq(AsnMapIfDevParaReq other) {
		this();
		copy(other);
	}
	
	public AsnMapIfDevParaReq() {
		this.iDevIDSet = new AsnMapIfDevParaReqSeqOf();
		return;
	}

}
