/*
 * Request structure with two BigInteger fields and an AsnSubmapInfoList; the constructor creates
 * the list empty and leaves the BigIntegers null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapInfoList;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCreateSubmapByIDReq extends BaseFStruct
{
	public BigInteger iUserID;
	public BigInteger iFlag;
	public AsnSubmapInfoList oSubmap;

	/**
	 * Runs this() so that oSubmap exists before copy(other) is called.
	 */
	public AsnMapIfCreateSubmapByIDReq(AsnMapIfCreateSubmapByIDReq other) {
		this();
		copy(other);
	}

	public AsnMapIfCreateSubmapByIDReq() {
		this.oSubmap = new AsnSubmapInfoList();
		return;
	}

}
