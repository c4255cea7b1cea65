/*
 * Response payload pairing a single-result status with the returned filter info; both fields are
 * instantiated at construction, so a fresh instance holds non-null objects even if nothing assigns
 * them.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnCreateExtCommunityFilterSooRsp extends BaseFStruct
{
	public QAsnCreateExtCommunityFilterSooRsp()
	{
	}
	
	public QAsnCreateExtCommunityFilterSooRsp(QAsnCreateExtCommunityFilterSooRsp temp)
	{
		copy(temp);
	}
	
	/**
	 * 结果
	 */
	public QAsnSingleReturn result = new QAsnSingleReturn();
	
	/**
	 * 返回的ExtCmtyFilerSooInfo
	 */
	public QAsnExtCommunityFilterSooInfo extCmtyFilerSooInfo = new QAsnExtCommunityFilterSooInfo();
	
}
