/*
 * Response holding a single-return result and the information of each port, both created empty
 * with the object.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortInfoRsp message.
 */
@NiClass
public class QAsnGetPortInfoRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnPortInfoList portInfoList = new QAsnPortInfoList();

	public QAsnGetPortInfoRsp() {
	}

	public QAsnGetPortInfoRsp(QAsnGetPortInfoRsp other) {
		// Fills this instance from other through the inherited copy method.
		copy(other);
	}
}
