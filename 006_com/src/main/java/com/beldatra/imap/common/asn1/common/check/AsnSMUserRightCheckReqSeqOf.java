/*
 * List of AsnSMUserRightInfo entries that serves as the rightList of AsnSMUserRightCheckReq; the
 * copy constructor fills it from another instance.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSMUserRightCheckReqSeqOf extends BaseFStructList<AsnSMUserRightInfo> {
	private static final long serialVersionUID = -8804045389583022323L;

	public AsnSMUserRightCheckReqSeqOf(){
	}
	
	public AsnSMUserRightCheckReqSeqOf(AsnSMUserRightCheckReqSeqOf xheir){
		super();
		this.copy(xheir);
	}
}
