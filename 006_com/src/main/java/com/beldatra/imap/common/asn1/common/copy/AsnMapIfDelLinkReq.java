/*
 * Request structure holding a BigInteger, an ASNSTRINGS list and two BigInteger fields marked
 * @Optional.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.ASNSTRINGS;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDelLinkReq extends BaseFStruct
{
	public BigInteger iUserID;
	public ASNSTRINGS oLinkSet;
	@Optional(0)
	public BigInteger iViewID;
	@Optional(1)
	public BigInteger iMode;

	public AsnMapIfDelLinkReq(AsnMapIfDelLinkReq other) {
		this();
		copy(other);
	}
	
	public AsnMapIfDelLinkReq() {
		this.oLinkSet = new ASNSTRINGS();
		return;
	}

}
