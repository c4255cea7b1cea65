/*
 * List of AsnMoniOperOneProcReq entries backing lstReq in AsnMoniOperProcReq, each entry carrying
 * its own server and process list.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniOperProcReqSeqOf extends BaseFStructList<AsnMoniOperOneProcReq> {

	private static final long serialVersionUID = 9054518137115668842L;

	public AsnMoniOperProcReqSeqOf() {
	}

	public AsnMoniOperProcReqSeqOf(AsnMoniOperProcReqSeqOf t) {
		this.copy(t);
	}
}
