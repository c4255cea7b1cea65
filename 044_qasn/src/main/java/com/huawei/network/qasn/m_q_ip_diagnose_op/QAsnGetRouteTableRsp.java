/*
 * Response carrying an error result, a list of L3VPN route entries and an optional completion
 * flag. It declares fields only, and its copy constructor fills a new instance from another
 * through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 查询VPN路由表响应
 */
@NiClass
public class QAsnGetRouteTableRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnL3vpnRouteInfoList routeInfoList = new QAsnL3vpnRouteInfoList();
	/**
	 * Boxed so it can stay null; it starts unset, while the other two fields start as empty
	 * objects.
	 */
	@Optional(0) public Boolean poFinished;

	public QAsnGetRouteTableRsp() {
	}

	public QAsnGetRouteTableRsp(QAsnGetRouteTableRsp other) {
		copy(other);
	}
}
