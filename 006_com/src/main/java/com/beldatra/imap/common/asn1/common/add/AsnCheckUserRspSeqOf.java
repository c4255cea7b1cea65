/*
 * Typed list of raw byte-array elements built on BaseFStructList; the copy constructor passes the
 * source list to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnCheckUserRspSeqOf extends BaseFStructList <byte[] > {
	
	private static final long serialVersionUID = 5970884822631175319L;

	public AsnCheckUserRspSeqOf() {
	
	}

	public AsnCheckUserRspSeqOf(AsnCheckUserRspSeqOf o) {
		super();
		copy(o);
	}

}
