/*
 * List of OuterUserInfo entries forming the userInfo member of GetOuterUserInfoRsp; its
 * constructors add nothing beyond the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.OuterUserInfo;

public class GetOuterUserInfoRspSeqOf extends BaseFStructList<OuterUserInfo>  {

	private static final long serialVersionUID = 1237851264020651108L;

	public GetOuterUserInfoRspSeqOf(){
		super();
	}
	
	public GetOuterUserInfoRspSeqOf(final GetOuterUserInfoRspSeqOf other){
		copy(other);
	}
}
