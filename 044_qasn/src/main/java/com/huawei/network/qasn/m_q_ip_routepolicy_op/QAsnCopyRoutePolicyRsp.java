/*
 * Holds only an error-return result, initialised to an empty object; the second constructor copies
 * another instance's contents.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 复制路由策略响应
 */
@NiClass
public class QAsnCopyRoutePolicyRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnCopyRoutePolicyRsp() {
	}

	public QAsnCopyRoutePolicyRsp(QAsnCopyRoutePolicyRsp other) {
		copy(other);
	}
}
