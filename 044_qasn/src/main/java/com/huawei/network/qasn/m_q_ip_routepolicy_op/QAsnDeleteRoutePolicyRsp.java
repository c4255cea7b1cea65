/*
 * Holds only an error-return result, which begins as an empty object; the copy constructor takes
 * another instance's contents.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除路由策略响应
 */
@NiClass
public class QAsnDeleteRoutePolicyRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnDeleteRoutePolicyRsp() {
	}

	public QAsnDeleteRoutePolicyRsp(QAsnDeleteRoutePolicyRsp other) {
		copy(other);
	}
}
