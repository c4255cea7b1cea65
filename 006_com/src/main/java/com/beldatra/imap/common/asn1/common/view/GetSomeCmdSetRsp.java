/*
 * Command set response carrying the logged-in user's ID, a result and an optional list of
 * CmdSetAttr entries at index 0, which stays null unless assigned.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 查询多个命令集响应(获取登录用户指定命令集权限)
 */
@NiClass
public class GetSomeCmdSetRsp extends BaseFStruct {
	
	public BigInteger loginUserID; /**当前登录用户ID*/
	public BigInteger result;
	@Optional(0)
	public GetSomeCmdSetRspSeqOf cmdSetList;
	
	public GetSomeCmdSetRsp(){
		super();
	}
	
	public GetSomeCmdSetRsp(final GetSomeCmdSetRsp other){
		copy(other);
	}
}
