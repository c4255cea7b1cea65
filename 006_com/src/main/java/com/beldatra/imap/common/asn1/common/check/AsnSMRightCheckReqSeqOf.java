/*
 * List of AsnSMRightInfo entries that serves as the rightList of AsnSMRightCheckReq; the copy
 * constructor fills it from another list.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSMRightCheckReqSeqOf extends BaseFStructList<AsnSMRightInfo> {
	private static final long serialVersionUID = -632340681028149979L;

	public AsnSMRightCheckReqSeqOf(){
	}
	
	public AsnSMRightCheckReqSeqOf(AsnSMRightCheckReqSeqOf xheir){
		super();
		this.copy(xheir);
	}
}
