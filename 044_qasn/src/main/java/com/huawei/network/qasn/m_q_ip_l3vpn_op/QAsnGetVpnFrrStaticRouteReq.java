/*
 * Carries a key list of VPN FRRs for the static-route query, allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询VPN FRR静态路由请求
 */
@NiClass
public class QAsnGetVpnFrrStaticRouteReq extends BaseFStruct {
	public QAsnUniResIDList vpnFrrList = new QAsnUniResIDList();

	public QAsnGetVpnFrrStaticRouteReq() {
	}

	public QAsnGetVpnFrrStaticRouteReq(QAsnGetVpnFrrStaticRouteReq other) {
		// Copies other into this instance through the inherited copy method.
		copy(other);
	}
}
