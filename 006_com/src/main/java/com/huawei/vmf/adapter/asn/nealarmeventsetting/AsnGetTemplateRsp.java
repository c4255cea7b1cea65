/*
 * Response with an overall AsnSingleReturn plus an AsnAlarmEventTemplateList of templates. Both
 * are created empty, so reading templateList on a fresh response gives an empty list rather than
 * null.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * 获取所有模板成功反馈
 * 
 * 
 */
@NiClass
public class AsnGetTemplateRsp extends BaseFStruct {

	/**
	 * 返回结果信息
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * 模板返回结果
	 */
	public AsnAlarmEventTemplateList templateList = new AsnAlarmEventTemplateList();
	
	public AsnGetTemplateRsp(){
		
	}
	
	/**
	 * Fills this response from src through the inherited copy.
	 */
	public AsnGetTemplateRsp(final AsnGetTemplateRsp src){
		copy(src);
	}

}
