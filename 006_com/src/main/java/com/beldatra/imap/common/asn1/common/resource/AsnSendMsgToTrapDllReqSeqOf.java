/*
 * List of raw byte-array entries that holds the command words of the library command request.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSendMsgToTrapDllReqSeqOf extends BaseFStructList<byte[]> {
	public AsnSendMsgToTrapDllReqSeqOf() {
		super();
	}

	public AsnSendMsgToTrapDllReqSeqOf(AsnSendMsgToTrapDllReqSeqOf other) {
		super();
		copy(other);
	}

	private static final long serialVersionUID = -4390039079100483579L;
}
