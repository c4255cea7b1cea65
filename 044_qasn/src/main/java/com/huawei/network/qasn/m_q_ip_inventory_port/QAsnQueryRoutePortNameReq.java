/*
 * Request that carries a list of route port data, created empty so the field is non-null from
 * construction; the copy constructor fills this request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QueryRoutePortNameReq message.
 */
@NiClass
public class QAsnQueryRoutePortNameReq extends BaseFStruct {
	public QAsnRoutePortDataList portDataList = new QAsnRoutePortDataList();

	public QAsnQueryRoutePortNameReq() {
	}

	public QAsnQueryRoutePortNameReq(QAsnQueryRoutePortNameReq other) {
		copy(other);
	}
}
