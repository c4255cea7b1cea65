/*
 * Delete request made of a user ID and an AsnIntList of template OIDs. The list starts empty and
 * userId starts null.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnIntList;

import java.math.BigInteger;

/**
 * 删除模板请求
 * 
 * 
 */
@NiClass
public class AsnDeleteTemplateReq extends BaseFStruct{
	
	/**
     * 用户ID
     */
	public BigInteger userId;
	
	/**
	 * 模板OID列表
	 */
	public AsnIntList templateOidList = new AsnIntList();
	
	public AsnDeleteTemplateReq(){
		
	}
	
	/**
	 * Initializers create the empty list before the inherited copy reads from src.
	 */
	public AsnDeleteTemplateReq(final AsnDeleteTemplateReq src){
		copy(src);
	}
}
