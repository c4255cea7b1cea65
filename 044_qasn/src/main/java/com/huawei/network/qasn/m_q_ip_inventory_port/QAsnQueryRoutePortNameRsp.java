/*
 * Response that pairs an error-info result with a route port data list, each created empty at
 * construction; the copy constructor fills this response from another by calling the inherited
 * copy method.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QueryRoutePortNameRsp message.
 */
@NiClass
public class QAsnQueryRoutePortNameRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnRoutePortDataList portDataList = new QAsnRoutePortDataList();

	public QAsnQueryRoutePortNameRsp() {
	}

	public QAsnQueryRoutePortNameRsp(QAsnQueryRoutePortNameRsp other) {
		copy(other);
	}
}
