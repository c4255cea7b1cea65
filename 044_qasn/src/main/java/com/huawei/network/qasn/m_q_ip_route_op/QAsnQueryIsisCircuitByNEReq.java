/*
 * Carries a list of NE IDs, initialised empty; the copy constructor populates a new instance from
 * another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询IS-IS接口请求
 */
@NiClass
public class QAsnQueryIsisCircuitByNEReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnQueryIsisCircuitByNEReq() {
	}

	public QAsnQueryIsisCircuitByNEReq(QAsnQueryIsisCircuitByNEReq other) {
		copy(other);
	}
}
