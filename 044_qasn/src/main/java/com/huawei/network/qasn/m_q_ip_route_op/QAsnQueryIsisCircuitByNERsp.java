/*
 * Returns an error-return result and an IS-IS circuit list; both begin as empty objects, and the
 * copy constructor fills a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuitList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询IS-IS接口响应
 */
@NiClass
public class QAsnQueryIsisCircuitByNERsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnIsisCircuitList isisCircuitList = new QAsnIsisCircuitList();

	public QAsnQueryIsisCircuitByNERsp() {
	}

	public QAsnQueryIsisCircuitByNERsp(QAsnQueryIsisCircuitByNERsp other) {
		copy(other);
	}
}
