/*
 * Login user information response: a required result and an optional list of LoginUserInfoNI at
 * index 0, which the no-argument constructor leaves null.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 获取登录用户信息响应
 */
@NiClass
public class GetLoginUserRspNI extends BaseFStruct {

	public BigInteger result;
	@Optional(0)
	public GetLoginUserRspNISeqOf loginUserInfoList;
	
	public GetLoginUserRspNI(){
		super();
	}
	
	public GetLoginUserRspNI(final GetLoginUserRspNI other){
		copy(other);
	}
}
