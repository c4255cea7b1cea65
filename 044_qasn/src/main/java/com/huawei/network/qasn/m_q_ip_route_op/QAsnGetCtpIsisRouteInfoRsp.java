/*
 * Returns an error-return result plus an interface IS-IS route info list; both fields begin as
 * empty objects, and the copy constructor fills a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCtpIsisRouteInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询接口IS-IS路由信息响应
 */
@NiClass
public class QAsnGetCtpIsisRouteInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnCtpIsisRouteInfoList lstCtpIsisRouteInfo = new QAsnCtpIsisRouteInfoList();

	public QAsnGetCtpIsisRouteInfoRsp() {
	}

	public QAsnGetCtpIsisRouteInfoRsp(QAsnGetCtpIsisRouteInfoRsp other) {
		copy(other);
	}
}
