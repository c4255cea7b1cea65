/*
 * Modify request with the same shape as the create request: one eagerly built filter info object
 * and an optional reserved byte field that starts null.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnModifyExtCommunityFilterSooReq extends BaseFStruct
{
	public QAsnModifyExtCommunityFilterSooReq()
	{
	}
	
	public QAsnModifyExtCommunityFilterSooReq(QAsnModifyExtCommunityFilterSooReq temp)
	{
		copy(temp);
	}
	
	public QAsnExtCommunityFilterSooInfo extCmtyFilerSooInfo = new QAsnExtCommunityFilterSooInfo();
	
	/**
	 * 预留
	 */
	@Optional(0)
	public byte[] poTaskFlag;
	
}
