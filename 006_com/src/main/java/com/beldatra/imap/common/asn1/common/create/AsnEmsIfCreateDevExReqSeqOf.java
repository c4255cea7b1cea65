/*
 * List of AsnEmsIfCreateFrame entries, the optional oCreateFrameLst of AsnEmsIfCreateDevExReq. The
 * copy constructor calls the no-argument super() and then copy(obj).
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmsIfCreateDevExReqSeqOf extends BaseFStructList<AsnEmsIfCreateFrame>{
	private static final long serialVersionUID = -6751824046557266507L;

	public AsnEmsIfCreateDevExReqSeqOf(){
		super();
	}

	public AsnEmsIfCreateDevExReqSeqOf(AsnEmsIfCreateDevExReqSeqOf obj) {
		super();
		copy(obj);
	}

}
