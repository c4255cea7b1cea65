/*
 * Response pairing an error result with a route list. Both start as empty objects, so neither is
 * null after default construction, and the copy constructor delegates to the inherited copy
 * method.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询路由表响应
 */
@NiClass
public class QAsnGetRoutingTableRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnRouteList routelist = new QAsnRouteList();

	public QAsnGetRoutingTableRsp() {
	}

	public QAsnGetRoutingTableRsp(QAsnGetRoutingTableRsp other) {
		copy(other);
	}
}
