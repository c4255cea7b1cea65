/*
 * Pairs an error-return result with an IGP route info list; both start as empty objects, and the
 * second constructor populates a new instance from another via copy.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询IGP路由信息响应
 */
@NiClass
public class QAsnQueryIGRRouteInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnIGPRouteInfoList lstIGPRouteInfo = new QAsnIGPRouteInfoList();

	public QAsnQueryIGRRouteInfoRsp() {
	}

	public QAsnQueryIGRRouteInfoRsp(QAsnQueryIGRRouteInfoRsp other) {
		copy(other);
	}
}
