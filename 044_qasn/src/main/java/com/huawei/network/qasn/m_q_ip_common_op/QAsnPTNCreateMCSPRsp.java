/*
 * Response pairing a QAsnErrInfoReturn result with a QAsnPTNMCSPInfoist in mcspList, both created
 * empty; the copy constructor passes other straight to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPTNMCSPInfoist;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建 MCSP 响应：总结果及逐条结果
 */
@NiClass
public class QAsnPTNCreateMCSPRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPTNMCSPInfoist mcspList = new QAsnPTNMCSPInfoist();

	public QAsnPTNCreateMCSPRsp() {
	}

	public QAsnPTNCreateMCSPRsp(QAsnPTNCreateMCSPRsp other) {
		copy(other);
	}
}
