/*
 * Response holding one list of OuterUserInfo entries, created empty at declaration, so after
 * no-argument construction callers can add to it without a null check.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取对接外部用户信息响应
 */
@NiClass
public class GetOuterUserInfoRsp extends BaseFStruct {

	public GetOuterUserInfoRspSeqOf userInfo = new GetOuterUserInfoRspSeqOf();
	
	public GetOuterUserInfoRsp(){
		super();
	}
	
	public GetOuterUserInfoRsp(final GetOuterUserInfoRsp other){
		copy(other);
	}
	
}
