/*
 * Request pairing a user ID with a full AsnAlarmEventTemplate. The template is created empty,
 * including its own empty alarm event list, while userId starts null.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 创建模板，另存为请求
 * 
 *
 */
@NiClass
public class AsnSaveAndSaveAsTemplateReq extends BaseFStruct{
	
	/**
     * 用户ID
     */
	public BigInteger userId;
	
	/**
	 * 创建模板所需要的参数
	 * 参数详见AsnAlarmEventTemplate
	 */
	public AsnAlarmEventTemplate template = new AsnAlarmEventTemplate();
	
	
	public AsnSaveAndSaveAsTemplateReq(){
		
	}
	/**
	 * Nested initializers build the empty template before the inherited copy fills it from src.
	 */
	public AsnSaveAndSaveAsTemplateReq(final AsnSaveAndSaveAsTemplateReq src){
		copy(src);
	}

}
