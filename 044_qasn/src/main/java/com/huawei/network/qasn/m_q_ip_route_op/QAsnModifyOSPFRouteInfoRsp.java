/*
 * Returns an error-return result, an NE ID that stays -1 until set, and an OSPF route info list
 * that begins empty; the second constructor copies all of them from another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改OSPF路由信息响应
 */
@NiClass
public class QAsnModifyOSPFRouteInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public int neID = -1;
	public QAsnOSPFRouteInfoList lstOSPFRouteInfo = new QAsnOSPFRouteInfoList();

	public QAsnModifyOSPFRouteInfoRsp() {
	}

	public QAsnModifyOSPFRouteInfoRsp(QAsnModifyOSPFRouteInfoRsp other) {
		copy(other);
	}
}
