/*
 * Request for a logged-in user's rights on chosen command sets: a session user built at
 * declaration, plus an optional BigInteger list of command set IDs tagged value 16 with tagClass 0
 * and null by default.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;

/**
 * 查询多个命令集请求(获取登录用户指定命令集权限)
 */
@NiClass
public class GetSomeCmdSetReq extends BaseFStruct {
	
	public SessionUserID sessionUserID = new SessionUserID();
	@Optional(value = 16, tagClass = 0)
	public GetSomeCmdSetReqSeqOf cmdSetIDList ;
	
	public GetSomeCmdSetReq() {
		super();
	}
	
	public GetSomeCmdSetReq(final GetSomeCmdSetReq other){
		copy(other);
	}
	
	
}
