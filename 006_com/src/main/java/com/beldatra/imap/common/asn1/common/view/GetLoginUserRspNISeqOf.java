/*
 * List of LoginUserInfoNI entries that fills loginUserInfoList in GetLoginUserRspNI; its
 * constructors add nothing beyond the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LoginUserInfoNI;

public class GetLoginUserRspNISeqOf  extends BaseFStructList<LoginUserInfoNI> {

	private static final long serialVersionUID = -4008516863573788709L;

	public GetLoginUserRspNISeqOf(){
		super();
	}
	
	public GetLoginUserRspNISeqOf(final GetLoginUserRspNISeqOf other){
		copy(other);
	}
}
