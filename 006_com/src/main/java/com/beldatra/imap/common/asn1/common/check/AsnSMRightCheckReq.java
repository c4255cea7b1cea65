/*
 * Rights check request wrapping a list of AsnSMRightInfo entries; the list starts as an empty
 * instance rather than null.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMRightCheckReq extends BaseFStruct {
	public AsnSMRightCheckReqSeqOf rightList = new AsnSMRightCheckReqSeqOf();
	
	public AsnSMRightCheckReq(){
	}
	
	public AsnSMRightCheckReq(AsnSMRightCheckReq xheir){
		super();
		this.copy(xheir);
	}
}
