/*
 * Response to the by-element query, carrying an error-info result and the list of filter info
 * entries found; both are created at construction, so an unfilled response holds a list object
 * rather than null.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnQryExtCommunityFilterSooByNERsp extends BaseFStruct
{
	public QAsnQryExtCommunityFilterSooByNERsp()
	{
	}
	
	public QAsnQryExtCommunityFilterSooByNERsp(QAsnQryExtCommunityFilterSooByNERsp temp)
	{
		copy(temp);
	}
	
	/**
	 * 结果
	 */
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	
	/**
	 * 查询到的ExtCmtyFilerSooInfo列表
	 */
	public QAsnExtCommunityFilterSooInfoList extCmtyFilerSooInfoList = new QAsnExtCommunityFilterSooInfoList();
	
}
