/*
 * Carries an error-info result, the port's resource ID, and IS-IS and OSPF route lists. Each
 * member starts as an empty instance, so none is null on a new object.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 配置接口IGP路由信息响应
 */
@NiClass
public class QAsnConfigIgpRouteInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnUniResID portIndex = new QAsnUniResID();
	public QAsnISISRouteInfoList lstIgpIsisRouteInfo = new QAsnISISRouteInfoList();
	public QAsnOSPFRouteInfoList lstIgpOspfRouteInfo = new QAsnOSPFRouteInfoList();

	public QAsnConfigIgpRouteInfoRsp() {
	}

	/**
	 * Hands the other response to the inherited copy method instead of copying each field here.
	 */
	public QAsnConfigIgpRouteInfoRsp(QAsnConfigIgpRouteInfoRsp other) {
		copy(other);
	}
}
