/*
 * Holds the reply to a static-route deploy: a result object and the static routes, as public
 * fields on a BaseFStruct marked NiClass.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 部署静态路由响应
 */
@NiClass
public class QAsnDeployRouteRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnStaticRouteList routeList = new QAsnStaticRouteList();

	public QAsnDeployRouteRsp() {
	}

	/**
	 * Fills this instance by passing other to the inherited copy method.
	 */
	public QAsnDeployRouteRsp(QAsnDeployRouteRsp other) {
		copy(other);
	}
}
