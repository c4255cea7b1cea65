/*
 * Response structure pairing an error-return result with a list of public static routes; both
 * fields start as empty objects, so neither is null on a freshly built instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRouteList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建公网静态路由响应
 */
@NiClass
public class QAsnCreatePublicStaticRouteRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPublicStaticRouteList staticRouteList = new QAsnPublicStaticRouteList();

	public QAsnCreatePublicStaticRouteRsp() {
	}

	public QAsnCreatePublicStaticRouteRsp(QAsnCreatePublicStaticRouteRsp other) {
		copy(other);
	}
}
