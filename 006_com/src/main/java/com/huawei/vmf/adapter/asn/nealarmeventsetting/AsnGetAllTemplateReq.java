/*
 * Request that holds only a user ID, which starts null.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取所有模板
 * 
 * 
 */
@NiClass
public class AsnGetAllTemplateReq extends BaseFStruct {
	public BigInteger userId;

	public AsnGetAllTemplateReq() {

	}
	/**
	 * Fills this request from src through the inherited copy.
	 */
	public AsnGetAllTemplateReq(final AsnGetAllTemplateReq src){
		copy(src);
	}

}
