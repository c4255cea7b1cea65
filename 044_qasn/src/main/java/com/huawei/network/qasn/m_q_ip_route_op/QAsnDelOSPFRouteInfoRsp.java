/*
 * Returns an error-return result together with an OSPF route info list; both start empty and
 * non-null, and the second constructor populates itself from another instance through copy.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除OSPF路由信息响应
 */
@NiClass
public class QAsnDelOSPFRouteInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnOSPFRouteInfoList lstOSPFRouteInfo = new QAsnOSPFRouteInfoList();

	public QAsnDelOSPFRouteInfoRsp() {
	}

	public QAsnDelOSPFRouteInfoRsp(QAsnDelOSPFRouteInfoRsp other) {
		copy(other);
	}
}
