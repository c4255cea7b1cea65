/*
 * Request structure laid out like AsnMapIfDevParaReq, with a BigInteger and a list of BigInteger
 * values. The constructor creates the list and leaves iUserID null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDevSSLParaInqReq extends BaseFStruct
{
	public BigInteger iUserID;
	public AsnMapIfDevSSLParaInqReqSeqOf iDevIDSet;

	public AsnMapIfDevSSLParaInqReq(AsnMapIfDevSSLParaInqReq other) {
		this();
		copy(other);
	}
	
	public AsnMapIfDevSSLParaInqReq() {
		this.iDevIDSet = new AsnMapIfDevSSLParaInqReqSeqOf();
		return;
	}

}
