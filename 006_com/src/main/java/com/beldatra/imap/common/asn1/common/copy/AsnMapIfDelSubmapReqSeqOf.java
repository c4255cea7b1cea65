/*
 * Typed list of byte arrays that backs oSubmapSet in AsnMapIfDelSubmapReq; it declares only
 * constructors and a serial id.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMapIfDelSubmapReqSeqOf extends BaseFStructList<byte[]>
{
	private static final long serialVersionUID = 2820261503242848242L;

	public AsnMapIfDelSubmapReqSeqOf(AsnMapIfDelSubmapReqSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfDelSubmapReqSeqOf() {
		return;
	}

}
