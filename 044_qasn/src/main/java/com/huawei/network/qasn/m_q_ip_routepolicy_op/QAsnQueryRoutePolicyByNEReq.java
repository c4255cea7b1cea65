/*
 * Request structure carrying a list of NE IDs, initialised empty and non-null; the second
 * constructor copies from another instance.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询路由策略请求
 */
@NiClass
public class QAsnQueryRoutePolicyByNEReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnQueryRoutePolicyByNEReq() {
	}

	public QAsnQueryRoutePolicyByNEReq(QAsnQueryRoutePolicyByNEReq other) {
		copy(other);
	}
}
