/*
 * Response carrying the logged-in user's ID and a result, followed by an optional list of
 * GroupAttr entries under index 0, which stays null unless assigned.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class GetAllGroupRsp extends BaseFStruct {
	
	public BigInteger loginUserID; /**当前登录用户ID*/
	public BigInteger result;
	@Optional(0)
	public GetAllGroupRspSeqOf groupList;
	
	public GetAllGroupRsp(){
		super();
	}
	
	public GetAllGroupRsp(final GetAllGroupRsp other){
		copy(other);
	}
}
