/*
 * Holds a result, a static route list and an optional byte array, poTaskFlg.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 设置静态路由响应
 */
@NiClass
public class QAsnSetStaticRoutesRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnStaticRouteList lstStaticRoutesInfo = new QAsnStaticRouteList();
	/**
	 * Has no initializer, so it starts null. It carries the framework's Optional annotation with
	 * argument 0.
	 */
	@Optional(0) public byte[] poTaskFlg;

	public QAsnSetStaticRoutesRsp() {
	}

	public QAsnSetStaticRoutesRsp(QAsnSetStaticRoutesRsp other) {
		// Copies other into this object through the inherited copy method.
		copy(other);
	}
}
