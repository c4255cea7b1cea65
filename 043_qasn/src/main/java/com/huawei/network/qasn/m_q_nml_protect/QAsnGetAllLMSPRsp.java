/*
 * Response returning the overall result and full protection group entries, each with base info and
 * parameters; both fields start as empty objects.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询所有LMSP保护组响应：结果及保护组列表
 */
@NiClass
public class QAsnGetAllLMSPRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnLMSPInfoList pglist = new QAsnLMSPInfoList();

	public QAsnGetAllLMSPRsp() {
	}

	public QAsnGetAllLMSPRsp(QAsnGetAllLMSPRsp other) {
		copy(other);
	}
}
