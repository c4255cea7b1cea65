/*
 * Response returning the overall result and a list of QAsnLMSPState entries; both start as empty
 * objects from the field initializers.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询LMSP保护组状态响应：结果及各组状态
 */
@NiClass
public class QAsnQueryLMSPStatusRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnLMSPStateList statelist = new QAsnLMSPStateList();

	public QAsnQueryLMSPStatusRsp() {
	}

	public QAsnQueryLMSPStatusRsp(QAsnQueryLMSPStatusRsp other) {
		copy(other);
	}
}
