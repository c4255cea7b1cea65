/*
 * Request payload listing the name indexes to delete, each carrying a network element ID, a filter
 * type and a name, plus an optional reserved byte field left null by default.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnDeleteExtCommunityFilterSooReq extends BaseFStruct
{
	public QAsnDeleteExtCommunityFilterSooReq()
	{
	}
	
	public QAsnDeleteExtCommunityFilterSooReq(QAsnDeleteExtCommunityFilterSooReq temp)
	{
		copy(temp);
	}
	
	/**
	 * 要删除的ExtCmtyFilterNameIdx列表
	 */
	public QAsnExtCommunityFilterNameIndexList lstExtCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndexList();
	
	/**
	 * 预留
	 */
	@Optional(0)
	public byte[] poTaskFlag;
	
}
