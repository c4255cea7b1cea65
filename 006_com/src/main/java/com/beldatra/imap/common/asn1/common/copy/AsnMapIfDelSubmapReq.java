/*
 * Request structure with three BigInteger fields and a list of byte arrays. The constructor
 * creates only the list, so the BigIntegers start as null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDelSubmapReq extends BaseFStruct
{
	public BigInteger iUserID;
	public BigInteger iMapFlag;
	public BigInteger iDelFlag;
	public AsnMapIfDelSubmapReqSeqOf oSubmapSet;

	public AsnMapIfDelSubmapReq(AsnMapIfDelSubmapReq other) {
		this();
		copy(other);
	}
	
	public AsnMapIfDelSubmapReq() {
		this.oSubmapSet = new AsnMapIfDelSubmapReqSeqOf();
		return;
	}

}
