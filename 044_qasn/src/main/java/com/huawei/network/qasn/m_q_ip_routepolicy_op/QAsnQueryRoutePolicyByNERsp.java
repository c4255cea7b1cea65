/*
 * Returns an error-return result and a route policy record list; both fields start as empty
 * objects, and the copy constructor fills a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询路由策略响应
 */
@NiClass
public class QAsnQueryRoutePolicyByNERsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnRoutePolicyInfoList lstRoutePolicy = new QAsnRoutePolicyInfoList();

	public QAsnQueryRoutePolicyByNERsp() {
	}

	public QAsnQueryRoutePolicyByNERsp(QAsnQueryRoutePolicyByNERsp other) {
		copy(other);
	}
}
