/*
 * Carries one route policy record, shaped like the create request; the record starts empty with a
 * null name and no node list, and the copy constructor fills it from another instance.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改路由策略请求
 */
@NiClass
public class QAsnModifyRoutePolicyReq extends BaseFStruct {
	public QAsnRoutePolicyInfo routepolicy = new QAsnRoutePolicyInfo();

	public QAsnModifyRoutePolicyReq() {
	}

	public QAsnModifyRoutePolicyReq(QAsnModifyRoutePolicyReq other) {
		copy(other);
	}
}
