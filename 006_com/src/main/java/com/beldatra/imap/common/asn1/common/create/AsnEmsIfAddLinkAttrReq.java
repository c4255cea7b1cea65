/*
 * Request that adds attribute tables to one link. It holds a user ID, the link's byte-array ID and
 * a list of AsnTopoObjAttrTab entries. The list is allocated in both constructors before
 * copy(obj), so it is non-null at that point.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *            创建拓扑连接的请求参数
 *
 */
@NiClass
public class AsnEmsIfAddLinkAttrReq  extends BaseFStruct{

	public BigInteger iUserID; 				//用户ID
	public byte[] strLinkID; 				//拓扑连接ID
	public AsnEmsIfAddLinkAttrReqSeqOf lstAttr; 	//为连接增加的对象属性集合，其中每个AsnTopoObjAttrTab元素中又包含多个属性
	
	public AsnEmsIfAddLinkAttrReq(){
		super();
		this.lstAttr 	= new AsnEmsIfAddLinkAttrReqSeqOf();
	}

	public AsnEmsIfAddLinkAttrReq(AsnEmsIfAddLinkAttrReq obj) {
		super();
		this.lstAttr 	= new AsnEmsIfAddLinkAttrReqSeqOf();
		copy(obj);
	}
}
