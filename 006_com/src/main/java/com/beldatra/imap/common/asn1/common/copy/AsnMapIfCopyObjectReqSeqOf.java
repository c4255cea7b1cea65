/*
 * Typed list of byte arrays that backs oSubmapIDSet in AsnMapIfCopyObjectReq; it declares only
 * constructors and a serial id.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMapIfCopyObjectReqSeqOf extends BaseFStructList<byte[]>
{
	private static final long serialVersionUID = 1986199451679157282L;

	public AsnMapIfCopyObjectReqSeqOf(AsnMapIfCopyObjectReqSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfCopyObjectReqSeqOf() {
		return;
	}

}
