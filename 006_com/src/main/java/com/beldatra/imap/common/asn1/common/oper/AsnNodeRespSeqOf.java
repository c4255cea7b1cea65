/*
 * Typed list of AsnNodeReturnCode entries that forms the result list of AsnNodeResp; it is copied
 * through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNodeRespSeqOf extends BaseFStructList<AsnNodeReturnCode> {

	private static final long serialVersionUID = -6222428596063059436L;

	public AsnNodeRespSeqOf() {
	}

	public AsnNodeRespSeqOf(AsnNodeRespSeqOf value) {
		super();
		copy(value);
	}

}
