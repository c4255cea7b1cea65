/*
 * Request pairing a BigInteger user identifier with a list of resource tables from the resource
 * package.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 维护修改资源及属性请求 AsnResIfModifyResAttrReq
 */
@NiClass
public class AsnResIfModifyResAttrReq extends BaseFStruct{
	/**
	 * 用户标识，用于区分不同的用户和用户组。
	 */
	public BigInteger         iUserID;
	/**
	 * 资源表
	 */
	public AsnResIfModifyResAttrReqSeqOf		aResourceTab =new AsnResIfModifyResAttrReqSeqOf();
	
	public AsnResIfModifyResAttrReq ()
	{
		
	}
	 
	/**
	 * aResourceTab already holds an empty list from its initializer before copy runs.
	 */
	public AsnResIfModifyResAttrReq (AsnResIfModifyResAttrReq another)
	{
		copy(another);
	}
}
