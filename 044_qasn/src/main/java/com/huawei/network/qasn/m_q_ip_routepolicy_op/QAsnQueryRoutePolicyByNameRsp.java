/*
 * Response structure returning an error-return result and a route policy record list, the same
 * field types as the by-NE response; both start empty and are filled by the copy constructor from
 * another instance.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按名称查询路由策略响应
 */
@NiClass
public class QAsnQueryRoutePolicyByNameRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnRoutePolicyInfoList lstRoutePolicy = new QAsnRoutePolicyInfoList();

	public QAsnQueryRoutePolicyByNameRsp() {
	}

	public QAsnQueryRoutePolicyByNameRsp(QAsnQueryRoutePolicyByNameRsp other) {
		copy(other);
	}
}
