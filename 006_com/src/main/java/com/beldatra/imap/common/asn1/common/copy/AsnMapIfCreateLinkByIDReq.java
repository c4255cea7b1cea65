/*
 * Request structure with two BigInteger fields and an AsnLinkInfoList; the constructor creates the
 * list empty and leaves the BigIntegers null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLinkInfoList;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCreateLinkByIDReq extends BaseFStruct
{
	public BigInteger iUserID;
	public BigInteger iFlag;
	public AsnLinkInfoList oLink;

	/**
	 * Runs this() so that oLink exists before copy(other) is called.
	 */
	public AsnMapIfCreateLinkByIDReq(AsnMapIfCreateLinkByIDReq other) {
		this();
		copy(other);
	}

	public AsnMapIfCreateLinkByIDReq() {
		this.oLink = new AsnLinkInfoList();
		return;
	}

}
