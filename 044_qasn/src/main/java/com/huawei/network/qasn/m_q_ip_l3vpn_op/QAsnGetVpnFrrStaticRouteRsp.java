/*
 * Holds an error-info result and a VPN FRR static route list, both created at construction so that
 * neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrStaticRouteList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询VPN FRR静态路由响应
 */
@NiClass
public class QAsnGetVpnFrrStaticRouteRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVpnFrrStaticRouteList vpnFrrStaticRouteList = new QAsnVpnFrrStaticRouteList();

	public QAsnGetVpnFrrStaticRouteRsp() {
	}

	public QAsnGetVpnFrrStaticRouteRsp(QAsnGetVpnFrrStaticRouteRsp other) {
		// Copy constructor; the inherited copy(other) performs the copying.
		copy(other);
	}
}
