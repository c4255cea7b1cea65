/*
 * Query request selecting filters by a list of network element IDs instead of by name index; the
 * list object is created at construction.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnQryExtCommunityFilterSooByNEReq extends BaseFStruct
{
	public QAsnQryExtCommunityFilterSooByNEReq()
	{
	}
	
	public QAsnQryExtCommunityFilterSooByNEReq(QAsnQryExtCommunityFilterSooByNEReq temp)
	{
		copy(temp);
	}
	
	/**
	 * 网元列表
	 */
	public QAsnNEIDList neIDList = new QAsnNEIDList();
	
}
