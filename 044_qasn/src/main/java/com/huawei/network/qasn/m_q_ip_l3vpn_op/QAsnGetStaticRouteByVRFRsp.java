/*
 * Pairs an error-info result with a static route list. Both are allocated at construction, so
 * neither starts out null.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按VRF查询静态路由响应
 */
@NiClass
public class QAsnGetStaticRouteByVRFRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnStaticRouteList lstStaticRoute = new QAsnStaticRouteList();

	public QAsnGetStaticRouteByVRFRsp() {
	}

	/**
	 * Copy constructor that hands all the work to the inherited copy(other).
	 */
	public QAsnGetStaticRouteByVRFRsp(QAsnGetStaticRouteByVRFRsp other) {
		copy(other);
	}
}
