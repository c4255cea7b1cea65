/*
 * Query request naming the filters to fetch by a list of name indexes; unlike the delete request
 * it has no reserved task-flag field.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnQryExtCommunityFilterSooReq extends BaseFStruct
{
	public QAsnQryExtCommunityFilterSooReq()
	{
	}
	
	public QAsnQryExtCommunityFilterSooReq(QAsnQryExtCommunityFilterSooReq temp)
	{
		copy(temp);
	}
	
	/**
	 * 要查询的ExtCmtyFilterNameIdx列表
	 */
	public QAsnExtCommunityFilterNameIndexList lstExtCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndexList();
	
}
