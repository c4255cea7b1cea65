/*
 * List of UserAndPass entries forming the userName member of GetOuterUserInfoReq; its constructors
 * add nothing beyond the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.UserAndPass;

public class GetOuterUserInfoReqSeqOf extends BaseFStructList<UserAndPass>  {


	private static final long serialVersionUID = -8582124442645531608L;

	public GetOuterUserInfoReqSeqOf(){
		super();
	}
	
	public GetOuterUserInfoReqSeqOf(final GetOuterUserInfoReqSeqOf other){
		copy(other);
	}
}
