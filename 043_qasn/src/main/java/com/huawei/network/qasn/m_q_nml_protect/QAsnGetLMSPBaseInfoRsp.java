/*
 * Response whose result field is named oResult, unlike result in the sibling responses, followed
 * by a list of base info entries; both start as empty objects.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询LMSP保护组基本信息响应
 */
@NiClass
public class QAsnGetLMSPBaseInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnLMSPBaseInfoList lstLMSPBaseInfo = new QAsnLMSPBaseInfoList();

	public QAsnGetLMSPBaseInfoRsp() {
	}

	public QAsnGetLMSPBaseInfoRsp(QAsnGetLMSPBaseInfoRsp other) {
		copy(other);
	}
}
