/*
 * Carries one list of static route keys, created so it is non-null after construction.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按VRF查询静态路由请求
 */
@NiClass
public class QAsnGetStaticRouteByVRFReq extends BaseFStruct {
	public QAsnUniResIDList lstStaticRouteKey = new QAsnUniResIDList();

	public QAsnGetStaticRouteByVRFReq() {
	}

	/**
	 * Copies other into this object through the inherited copy method.
	 */
	public QAsnGetStaticRouteByVRFReq(QAsnGetStaticRouteByVRFReq other) {
		copy(other);
	}
}
