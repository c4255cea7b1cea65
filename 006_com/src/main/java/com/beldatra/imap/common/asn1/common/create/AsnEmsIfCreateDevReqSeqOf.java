/*
 * List of AsnEmsIfCreateNodeReq entries, used as aNodeList of AsnEmsIfCreateDevReq. The copy
 * constructor calls the no-argument super() and then copy(obj).
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmsIfCreateDevReqSeqOf extends BaseFStructList<AsnEmsIfCreateNodeReq>{
	private static final long serialVersionUID = -7280832022885771391L;

	public AsnEmsIfCreateDevReqSeqOf() {
		super();
	}

	public AsnEmsIfCreateDevReqSeqOf(AsnEmsIfCreateDevReqSeqOf obj) {
		super();
		copy(obj);
	}

}
