/*
 * Response to the by-name query, holding an error-info result and the list of filter info entries
 * found; both fields are built at construction and are never null on a new instance.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnQryExtCommunityFilterSooRsp extends BaseFStruct
{
	public QAsnQryExtCommunityFilterSooRsp()
	{
	}
	
	public QAsnQryExtCommunityFilterSooRsp(QAsnQryExtCommunityFilterSooRsp temp)
	{
		copy(temp);
	}
	
	/**
	 * 结果
	 */
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	
	/**
	 * 查询到的ExtCmtyFilterSooInfo列表
	 */
	public QAsnExtCommunityFilterSooInfoList extCmtyFilterSooInfoList = new QAsnExtCommunityFilterSooInfoList();
	
}
