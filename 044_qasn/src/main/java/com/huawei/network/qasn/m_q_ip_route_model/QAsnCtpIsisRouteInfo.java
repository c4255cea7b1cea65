/*
 * Pairs a port's resource ID with its IS-IS route list and an operation result, and copies through
 * the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 接口的IS-IS路由信息
 */
@NiClass
public class QAsnCtpIsisRouteInfo extends BaseFStruct {
	public QAsnUniResID portIndex = new QAsnUniResID();
	public QAsnISISRouteInfoList lstIsIsRouteInfo = new QAsnISISRouteInfoList();
	/**
	 * This member has no initializer, unlike the two above, so it stays null until it is set or
	 * copied in.
	 */
	@Optional(0) public QAsnSingleReturn poOperResult;

	public QAsnCtpIsisRouteInfo() {
	}

	public QAsnCtpIsisRouteInfo(QAsnCtpIsisRouteInfo other) {
		copy(other);
	}
}
