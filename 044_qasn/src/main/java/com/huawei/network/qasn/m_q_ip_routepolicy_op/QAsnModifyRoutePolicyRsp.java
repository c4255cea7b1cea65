/*
 * Pairs a single-return result with one route policy record, the same fields as the create
 * response; both start as empty objects and are filled by the copy constructor from another
 * instance.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改路由策略响应
 */
@NiClass
public class QAsnModifyRoutePolicyRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnRoutePolicyInfo routepolicy = new QAsnRoutePolicyInfo();

	public QAsnModifyRoutePolicyRsp() {
	}

	public QAsnModifyRoutePolicyRsp(QAsnModifyRoutePolicyRsp other) {
		copy(other);
	}
}
