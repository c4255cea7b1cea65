/*
 * Request wrapping a list of AsnSMUserRightInfo entries, the username-keyed counterpart of
 * AsnSMRightCheckReq; its list starts empty rather than null.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMUserRightCheckReq extends BaseFStruct {
	public AsnSMUserRightCheckReqSeqOf rightList = new AsnSMUserRightCheckReqSeqOf();
	
	public AsnSMUserRightCheckReq(){
	}
	
	public AsnSMUserRightCheckReq(AsnSMUserRightCheckReq xheir){
		super();
		this.copy(xheir);
	}
}
