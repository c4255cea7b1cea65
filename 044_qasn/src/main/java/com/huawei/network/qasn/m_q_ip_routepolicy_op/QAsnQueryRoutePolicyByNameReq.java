/*
 * Carries a list of by-name query conditions, each an NE ID plus a raw-byte policy name; the list
 * starts empty, and the copy constructor fills it from another instance.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnQueryRoutePolicyByNameList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按名称查询路由策略请求
 */
@NiClass
public class QAsnQueryRoutePolicyByNameReq extends BaseFStruct {
	public QAsnQueryRoutePolicyByNameList lstQueryRoutePolicy = new QAsnQueryRoutePolicyByNameList();

	public QAsnQueryRoutePolicyByNameReq() {
	}

	public QAsnQueryRoutePolicyByNameReq(QAsnQueryRoutePolicyByNameReq other) {
		copy(other);
	}
}
