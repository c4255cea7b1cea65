/*
 * Request naming a main operation type and a sub operation type for a session user; sessionUserID
 * is built at declaration, so it exists before either constructor body runs.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;

import java.math.BigInteger;

@NiClass
public class GetOperateReq extends BaseFStruct {
	public SessionUserID sessionUserID = new SessionUserID();
	public BigInteger mainType;  /*主操作类型*/
	public BigInteger subType; /*子操作类型*/
	
	public GetOperateReq(){
		super();
	}
	
	public GetOperateReq(final GetOperateReq other){
		copy(other);
	}
}
