/*
 * Response that holds a single-return result and a port-name list, both created empty at
 * construction; the copy constructor fills this response from another through the inherited copy
 * method.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortnameRsp message.
 */
@NiClass
public class QAsnGetPortnameRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnPortnameInfoList portnameInfoList = new QAsnPortnameInfoList();

	public QAsnGetPortnameRsp() {
	}

	public QAsnGetPortnameRsp(QAsnGetPortnameRsp other) {
		copy(other);
	}
}
