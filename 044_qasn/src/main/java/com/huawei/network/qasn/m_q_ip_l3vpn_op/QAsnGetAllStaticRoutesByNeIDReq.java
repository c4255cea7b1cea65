/*
 * Holds a single NE ID, which defaults to -1, for a query of all static routes on that NE. The
 * copy constructor passes other to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询全部静态路由请求
 */
@NiClass
public class QAsnGetAllStaticRoutesByNeIDReq extends BaseFStruct {
	public int neID = -1;

	public QAsnGetAllStaticRoutesByNeIDReq() {
	}

	public QAsnGetAllStaticRoutesByNeIDReq(QAsnGetAllStaticRoutesByNeIDReq other) {
		copy(other);
	}
}
