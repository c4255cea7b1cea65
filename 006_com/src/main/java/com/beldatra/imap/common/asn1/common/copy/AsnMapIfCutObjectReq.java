/*
 * Request structure with a BigInteger, a byte-array parent ID and two lists, one of byte arrays
 * and one of AsnNodeIDTab entries. It has the same shape as AsnMapIfCopyObjectReq, but its field
 * names differ.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCutObjectReq extends BaseFStruct
{
	public BigInteger iUserID;
	public byte[] strParentSubmapID;
	public AsnMapIfCutObjectReqSeqOf strSubmapIDSet;
	public AsnMapIfCutObjectReqSeqOf1 oNodeIDTabSet;

	public AsnMapIfCutObjectReq(AsnMapIfCutObjectReq other) {
		this();
		copy(other);
	}

	public AsnMapIfCutObjectReq() {
		this.strSubmapIDSet = new AsnMapIfCutObjectReqSeqOf();
		this.oNodeIDTabSet = new AsnMapIfCutObjectReqSeqOf1();
		return;
	}

}
