/*
 * List of AsnPara entries, used as the paraList field of AsnSMLoginRsp; the copy constructor fills
 * a new list from another.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class AsnSMLoginRspSeqOf1 extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = 3024242791314683656L;

	public AsnSMLoginRspSeqOf1(){
	}
	
	public AsnSMLoginRspSeqOf1(AsnSMLoginRspSeqOf1 xheir){
		super();
		this.copy(xheir);
	}
}
