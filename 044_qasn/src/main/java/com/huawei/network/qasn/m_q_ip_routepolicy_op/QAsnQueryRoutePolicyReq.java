/*
 * Carries a QAsnUniResIDList, the same field type as the delete request; it starts empty, and the
 * copy constructor fills it from another instance.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询路由策略请求
 */
@NiClass
public class QAsnQueryRoutePolicyReq extends BaseFStruct {
	public QAsnUniResIDList lstRoutePolicyKey = new QAsnUniResIDList();

	public QAsnQueryRoutePolicyReq() {
	}

	public QAsnQueryRoutePolicyReq(QAsnQueryRoutePolicyReq other) {
		copy(other);
	}
}
