/*
 * List of GroupAttr entries that fills the optional groupList of GetAllGroupRsp; it adds only
 * constructors over the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.GroupAttr;

public class GetAllGroupRspSeqOf extends BaseFStructList<GroupAttr> {

	private static final long serialVersionUID = 5580378496807687227L;

	public GetAllGroupRspSeqOf(){
		super();
	}
	
	public GetAllGroupRspSeqOf(GetAllGroupRspSeqOf other){
		copy(other);
	}
}
