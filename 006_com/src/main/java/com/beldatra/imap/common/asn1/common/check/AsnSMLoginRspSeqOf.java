/*
 * List of OperateAuthorityID entries, used as the authorityList field of AsnSMLoginRsp; the copy
 * constructor fills a new list from another.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.OperateAuthorityID;

public class AsnSMLoginRspSeqOf extends BaseFStructList<OperateAuthorityID> {
	private static final long serialVersionUID = 6788231197556036488L;

	public AsnSMLoginRspSeqOf(){
	}
	
	public AsnSMLoginRspSeqOf(AsnSMLoginRspSeqOf xheir){
		super();
		this.copy(xheir);
	}
}
