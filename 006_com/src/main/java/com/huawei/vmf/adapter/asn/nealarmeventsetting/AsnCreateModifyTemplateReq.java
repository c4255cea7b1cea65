/*
 * Request carrying a user ID, a source template OID, and the template's name and description. None
 * of the four fields has an initializer, so all start null.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateModifyTemplateReq extends BaseFStruct{
	
	/**
     * 用户ID
     */
	public BigInteger userId;
	
	/**
	 * 来源模板OID
	 */
	public BigInteger proTemplateOid;
	
	/**
	 * 告警模板名称
	 */
	public byte[] templateName;
	
	/**
	 * 告警模板描述
	 */
	public byte[] templateDesc;
	
	public AsnCreateModifyTemplateReq(){
		
	}
	
	/**
	 * Fills this request from src through the inherited copy.
	 */
	public AsnCreateModifyTemplateReq(final AsnCreateModifyTemplateReq src){
		copy(src);
	}
}
