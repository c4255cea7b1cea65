/*
 * Names a link by its left and right endpoint object IDs and can also carry a link class, a link
 * property and an attribute list.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.license.AsnLinkProperty;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfUpdateLinkByEndpointAndClassReq extends BaseFStruct
{
	/**
	 * The two endpoint IDs have no Optional marker, unlike the three fields that follow. None of
	 * the five fields has an initializer, so all of them start null.
	 */
	public byte[] strLeftObjID;
	public byte[] strRightObjID;
	@Optional(0)
	public BigInteger iLinkClass;
	@Optional(1)
	public AsnLinkProperty linkProperty;
	@Optional(2)
	public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf lstAttr;
	
	public AsnEmsIfUpdateLinkByEndpointAndClassReq()
	{
	}

	public AsnEmsIfUpdateLinkByEndpointAndClassReq(AsnEmsIfUpdateLinkByEndpointAndClassReq pVal)
	{
		copy(pVal);
	}
}
