/*
 * Request for a VPNv4 route table, keyed by a VRF resource identifier and filtered by an L3VPN
 * route condition. Both fields start as empty objects rather than null.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询VPNv4路由表请求
 */
@NiClass
public class QAsnGetVPNv4RouteTableReq extends BaseFStruct {
	public QAsnUniResID vrfKey = new QAsnUniResID();
	public QAsnL3vpnRouteCondition condition = new QAsnL3vpnRouteCondition();

	public QAsnGetVPNv4RouteTableReq() {
	}

	public QAsnGetVPNv4RouteTableReq(QAsnGetVPNv4RouteTableReq other) {
		copy(other);
	}
}
