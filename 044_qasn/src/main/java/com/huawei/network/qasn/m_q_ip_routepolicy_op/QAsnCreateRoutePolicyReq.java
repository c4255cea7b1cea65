/*
 * Carries a single route policy record that starts empty, so its name is null and its node list
 * absent until set; the copy constructor fills from another instance.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建路由策略请求
 */
@NiClass
public class QAsnCreateRoutePolicyReq extends BaseFStruct {
	public QAsnRoutePolicyInfo routepolicy = new QAsnRoutePolicyInfo();

	public QAsnCreateRoutePolicyReq() {
	}

	public QAsnCreateRoutePolicyReq(QAsnCreateRoutePolicyReq other) {
		copy(other);
	}
}
