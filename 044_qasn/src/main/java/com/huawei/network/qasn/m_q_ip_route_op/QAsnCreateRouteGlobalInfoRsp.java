/*
 * Carries an error-return result and the route global information, each initialised to an empty
 * object; the copy constructor fills a new instance from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteGlobalInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建路由全局信息响应
 */
@NiClass
public class QAsnCreateRouteGlobalInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnRouteGlobalInfo oRouteGlobalInfo = new QAsnRouteGlobalInfo();

	public QAsnCreateRouteGlobalInfoRsp() {
	}

	public QAsnCreateRouteGlobalInfoRsp(QAsnCreateRouteGlobalInfoRsp other) {
		copy(other);
	}
}
