/*
 * Request structure carrying a BigInteger, an AsnSubmapTab, a list of byte arrays and a list of
 * AsnNodeIDTab entries, plus one byte-array field marked @Optional.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTab;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCreateSubmapReq extends BaseFStruct
{
	public BigInteger iUserID;
	public AsnSubmapTab oSubmap;
	public AsnMapIfCreateSubmapReqSeqOf oSubmapIDSet;
	public AsnMapIfCreateSubmapReqSeqOf1 oNodeIDSet;
	@Optional(2)
	public byte[] strSecurityDescriptor;

	public AsnMapIfCreateSubmapReq(AsnMapIfCreateSubmapReq other) {
		this();
		copy(other);
	}

	public AsnMapIfCreateSubmapReq() {
		this.oSubmap = new AsnSubmapTab();
		this.oSubmapIDSet = new AsnMapIfCreateSubmapReqSeqOf();
		this.oNodeIDSet = new AsnMapIfCreateSubmapReqSeqOf1();
		return;
	}

}
