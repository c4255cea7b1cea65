/*
 * Request structure with two BigInteger fields and an AsnNodeInfoList; the constructor creates the
 * list empty and leaves the BigIntegers null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeInfoList;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCreateNodeByIDReq extends BaseFStruct
{
	public BigInteger iUserID;
	public BigInteger iFlag;
	public AsnNodeInfoList oNode;

	/**
	 * Runs this() so that oNode exists before copy(other) is called.
	 */
	public AsnMapIfCreateNodeByIDReq(AsnMapIfCreateNodeByIDReq other) {
		this();
		copy(other);
	}

	public AsnMapIfCreateNodeByIDReq() {
		this.oNode = new AsnNodeInfoList();
		return;
	}

}
