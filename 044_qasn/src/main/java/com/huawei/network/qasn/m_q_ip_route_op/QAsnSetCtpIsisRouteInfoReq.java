/*
 * Request structure carrying an interface IS-IS route info list, the same list type the matching
 * get response returns; it starts empty, and the copy constructor fills it from another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnCtpIsisRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置接口IS-IS路由信息请求
 */
@NiClass
public class QAsnSetCtpIsisRouteInfoReq extends BaseFStruct {
	public QAsnCtpIsisRouteInfoList lstCtpIsisRouteInfo = new QAsnCtpIsisRouteInfoList();

	public QAsnSetCtpIsisRouteInfoReq() {
	}

	public QAsnSetCtpIsisRouteInfoReq(QAsnSetCtpIsisRouteInfoReq other) {
		copy(other);
	}
}
