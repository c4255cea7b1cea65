/*
 * Holds the reply to a query of all static routes on one NE: a result object and a static route
 * list, as public fields on a NiClass-marked BaseFStruct. The copy constructor fills this instance
 * through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询全部静态路由响应
 */
@NiClass
public class QAsnGetAllStaticRoutesByNeIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnStaticRouteList staticRoutesList = new QAsnStaticRouteList();

	public QAsnGetAllStaticRoutesByNeIDRsp() {
	}

	public QAsnGetAllStaticRoutesByNeIDRsp(QAsnGetAllStaticRoutesByNeIDRsp other) {
		copy(other);
	}
}
