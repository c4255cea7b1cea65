/*
 * Request holding a session user, a guID and a getFlag that chooses a single or a multiple GUID
 * query; sessionUserID is created at declaration, before either constructor body runs, so it never
 * starts out null.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;

import java.math.BigInteger;

/**
 * 查询组域信息请求
 */
@NiClass
public class GetGUAttrReq extends BaseFStruct{

	public SessionUserID sessionUserID = new SessionUserID();
    public BigInteger guID;     /*组域ID*/
	public BigInteger getFlag;    /* 查询类型 0―查询单个GUID  1―查询多个GUID*/
    
    public GetGUAttrReq(){
    	super();
    }
    
    public GetGUAttrReq(final GetGUAttrReq other){
    	copy(other);
    }
}
