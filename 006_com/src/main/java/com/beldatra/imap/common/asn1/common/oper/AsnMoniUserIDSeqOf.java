/*
 * List whose elements are raw byte arrays, used as the optional lstServerName of AsnMoniUserID.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniUserIDSeqOf extends BaseFStructList<byte[]> {

	private static final long serialVersionUID = -3108090745170315076L;

	public AsnMoniUserIDSeqOf() {
	}

	public AsnMoniUserIDSeqOf(AsnMoniUserIDSeqOf t) {
		this.copy(t);
	}
}
