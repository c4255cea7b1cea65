/*
 * Request body naming the CPs to query through a QAsnUniResIDList, created empty. The copy
 * constructor fills it from another request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetCPLatencyTimeReq message.
 */
@NiClass
public class QAsnGetCPLatencyTimeReq extends BaseFStruct {
	public QAsnUniResIDList cpList = new QAsnUniResIDList();

	public QAsnGetCPLatencyTimeReq() {
	}

	public QAsnGetCPLatencyTimeReq(QAsnGetCPLatencyTimeReq other) {
		copy(other);
	}
}
