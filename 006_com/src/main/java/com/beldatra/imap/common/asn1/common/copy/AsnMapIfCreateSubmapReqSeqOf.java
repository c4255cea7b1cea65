/*
 * Typed list of byte arrays that backs oSubmapIDSet in AsnMapIfCreateSubmapReq; it declares only
 * constructors and a serial id.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMapIfCreateSubmapReqSeqOf extends BaseFStructList<byte[]>
{
	private static final long serialVersionUID = 2820309175853797018L;

	public AsnMapIfCreateSubmapReqSeqOf(AsnMapIfCreateSubmapReqSeqOf other) {
		super();
		copy(other);
	}

	public AsnMapIfCreateSubmapReqSeqOf() {
		return;
	}

}
