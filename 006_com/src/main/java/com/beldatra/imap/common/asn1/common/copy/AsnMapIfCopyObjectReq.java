/*
 * Request structure holding a BigInteger, a byte-array ID and two lists, one of byte arrays and
 * one of AsnNodeIDTab entries; the constructor creates both lists empty.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCopyObjectReq extends BaseFStruct
{
	public BigInteger iUserID;
	public byte[] strParentSubmapID;
	public AsnMapIfCopyObjectReqSeqOf oSubmapIDSet;
	public AsnMapIfCopyObjectReqSeqOf1 oNodeIDSet;

	/**
	 * Runs this() first so both lists exist, then calls copy(other).
	 */
	public AsnMapIfCopyObjectReq(AsnMapIfCopyObjectReq other) {
		this();
		copy(other);
	}

	public AsnMapIfCopyObjectReq() {
		this.oSubmapIDSet = new AsnMapIfCopyObjectReqSeqOf();
		this.oNodeIDSet = new AsnMapIfCopyObjectReqSeqOf1();
		return;
	}

}
