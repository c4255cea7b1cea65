/*
 * Response whose single field is an error result, initialised to an empty QAsnErrInfoReturn. The
 * copy constructor passes other to the inherited copy.
 */
package com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 使能LLDP响应：结果及错误列表
 */
@NiClass
public class QAsnEnableLLDPRSP extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnEnableLLDPRSP() {
	}

	public QAsnEnableLLDPRSP(QAsnEnableLLDPRSP other) {
		copy(other);
	}
}
