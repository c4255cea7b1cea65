/*
 * Modify response pairing a single-result status with the filter info sent back; both are
 * instantiated at construction, matching the create response field for field.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnModifyExtCommunityFilterSooRsp extends BaseFStruct
{
	public QAsnModifyExtCommunityFilterSooRsp()
	{
	}
	
	public QAsnModifyExtCommunityFilterSooRsp(QAsnModifyExtCommunityFilterSooRsp temp)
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
