/*
 * Request for port FDNs by resource, sending a port resource list that starts empty; the reply
 * returns the same list type.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_interface_model.QAsnPortResList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按资源查询端口FDN请求
 */
@NiClass
public class QAsnGetPortFdnByResourceReq extends BaseFStruct {
	public QAsnPortResList portResList = new QAsnPortResList();

	public QAsnGetPortFdnByResourceReq() {
	}

	public QAsnGetPortFdnByResourceReq(QAsnGetPortFdnByResourceReq other) {
		copy(other);
	}
}
