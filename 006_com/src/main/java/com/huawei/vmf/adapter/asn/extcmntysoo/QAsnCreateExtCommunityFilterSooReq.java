/*
 * Request payload wrapping one filter info object plus an optional reserved byte field; the info
 * object is created eagerly so callers can fill its nested fields directly.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnCreateExtCommunityFilterSooReq extends BaseFStruct
{
	public QAsnCreateExtCommunityFilterSooReq()
	{
	}
	
	public QAsnCreateExtCommunityFilterSooReq(QAsnCreateExtCommunityFilterSooReq temp)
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
