/*
 * Holds only an error-return result, which starts as an empty object; the copy constructor takes
 * its contents from another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置接口IS-IS路由信息响应
 */
@NiClass
public class QAsnSetCtpIsisRouteInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSetCtpIsisRouteInfoRsp() {
	}

	public QAsnSetCtpIsisRouteInfoRsp(QAsnSetCtpIsisRouteInfoRsp other) {
		copy(other);
	}
}
