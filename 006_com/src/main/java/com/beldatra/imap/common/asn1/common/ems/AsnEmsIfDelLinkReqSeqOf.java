/*
 * List of raw byte-array entries that AsnEmsIfDelLinkReq uses for the IDs of links to delete.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmsIfDelLinkReqSeqOf extends BaseFStructList<byte[]> {
	private static final long serialVersionUID = -8685567374998103817L;

	public AsnEmsIfDelLinkReqSeqOf() { }
	public AsnEmsIfDelLinkReqSeqOf(AsnEmsIfDelLinkReqSeqOf other) {
		copy(other);
	}


}
