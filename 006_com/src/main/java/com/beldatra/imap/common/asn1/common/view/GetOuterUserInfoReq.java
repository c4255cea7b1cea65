/*
 * Request for external user information holding one list of UserAndPass entries, which is created
 * empty at declaration rather than left null.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询对接外部用户信息请求
 */
@NiClass
public class GetOuterUserInfoReq extends BaseFStruct {

	public GetOuterUserInfoReqSeqOf userName = new GetOuterUserInfoReqSeqOf();
	
	public GetOuterUserInfoReq(){
		super();
	}
	
	public GetOuterUserInfoReq(final GetOuterUserInfoReq other){
		copy(other);
	}
	
}
