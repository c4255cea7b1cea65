/*
 * Holds a single-value result and a route policy ID list, both created at construction.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutePolicyIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询路由策略响应
 */
@NiClass
public class QAsnGetRoutePolicyRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnRoutePolicyIDList routePolicyList = new QAsnRoutePolicyIDList();

	public QAsnGetRoutePolicyRsp() {
	}

	/**
	 * Copy constructor: the work is done entirely by the inherited copy(other).
	 */
	public QAsnGetRoutePolicyRsp(QAsnGetRoutePolicyRsp other) {
		copy(other);
	}
}
