/*
 * Response payload holding only an error-info result object, created at construction so it is
 * never null on a freshly built instance.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnDeleteExtCommunityFilterSooRsp extends BaseFStruct
{
	public QAsnDeleteExtCommunityFilterSooRsp()
	{
	}
	
	public QAsnDeleteExtCommunityFilterSooRsp(QAsnDeleteExtCommunityFilterSooRsp temp)
	{
		copy(temp);
	}
	
	/**
	 * 结果
	 */
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	
}
