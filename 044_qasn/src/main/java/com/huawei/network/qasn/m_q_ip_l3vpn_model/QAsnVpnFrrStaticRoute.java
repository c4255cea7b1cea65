/*
 * Pairs an FRR key resource ID with a list of static routes, using the inherited BaseFStruct
 * behaviour; the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * VPN FRR静态路由：FRR键及其主备静态路由
 */
@NiClass
public class QAsnVpnFrrStaticRoute extends BaseFStruct {
	public QAsnUniResID vpnFrrKey = new QAsnUniResID();
	public QAsnStaticRouteList staticRouteList = new QAsnStaticRouteList();

	public QAsnVpnFrrStaticRoute() {
	}

	public QAsnVpnFrrStaticRoute(QAsnVpnFrrStaticRoute other) {
		copy(other);
	}
}
