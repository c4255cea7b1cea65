/*
 * Response holding a single-return result and a list of L3VPN route entries. It declares data only
 * and relies on the inherited copy method for its copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询VPNv4路由表响应
 */
@NiClass
public class QAsnGetVPNv4RouteTableRsp extends BaseFStruct {
	/**
	 * Uses QAsnSingleReturn, unlike the error-info result type of the similar route table
	 * response.
	 */
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnL3vpnRouteInfoList routeInfoList = new QAsnL3vpnRouteInfoList();

	public QAsnGetVPNv4RouteTableRsp() {
	}

	public QAsnGetVPNv4RouteTableRsp(QAsnGetVPNv4RouteTableRsp other) {
		copy(other);
	}
}
