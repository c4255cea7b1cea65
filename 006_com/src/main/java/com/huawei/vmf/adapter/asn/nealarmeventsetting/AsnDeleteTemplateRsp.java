/*
 * Delete response with an overall AsnSingleReturn and an AsnOperationResultList of per-template
 * results. Both are created empty, so neither is null right after construction.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnOperationResultList;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * 删除模板反馈
 * 
 * 
 */
@NiClass
public class AsnDeleteTemplateRsp extends BaseFStruct {

	/**
	 * 返回结果信息
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * 模板返回结果
	 */
	public AsnOperationResultList resultList = new AsnOperationResultList();
	
	public AsnDeleteTemplateRsp(){
		
	}
	/**
	 * Fills this response from src through the inherited copy.
	 */
	public AsnDeleteTemplateRsp(final AsnDeleteTemplateRsp src){
		copy(src);
	}
}
