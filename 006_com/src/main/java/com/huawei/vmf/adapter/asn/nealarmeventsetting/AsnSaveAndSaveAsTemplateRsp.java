/*
 * Response carrying only an AsnSingleReturn result, created empty at construction.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * 创建模板，另存为反馈
 * 
 *
 */
@NiClass
public class AsnSaveAndSaveAsTemplateRsp extends BaseFStruct {

	/**
	 * 返回结果信息
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	
	public AsnSaveAndSaveAsTemplateRsp(){
		
	}
	/**
	 * Fills this response from src through the inherited copy.
	 */
	public AsnSaveAndSaveAsTemplateRsp(final AsnSaveAndSaveAsTemplateRsp src){
		copy(src);
	}
}
