/*
 * List of AsnResourceReq entries, the optional oResReqLst of AsnEmsIfCreateFrame. The copy
 * constructor calls the no-argument super() and then copy(obj).
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

public class AsnEmsIfCreateFrameSeqOf extends BaseFStructList<AsnResourceReq>{
	private static final long serialVersionUID = -2013778760339164157L;
	
	public AsnEmsIfCreateFrameSeqOf(){
		super();
	}

	public AsnEmsIfCreateFrameSeqOf(AsnEmsIfCreateFrameSeqOf obj) {
		super();
		copy(obj);
	}

}
