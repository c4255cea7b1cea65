/*
 * Response body pairing a single-return result with a port latency time list. Both start as empty
 * instances.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetCPLatencyTimeRsp message.
 */
@NiClass
public class QAsnGetCPLatencyTimeRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnPortLatencyTimeList portLatencyTimeList = new QAsnPortLatencyTimeList();

	public QAsnGetCPLatencyTimeRsp() {
	}

	/**
	 * Takes its content from other through the inherited copy.
	 */
	public QAsnGetCPLatencyTimeRsp(QAsnGetCPLatencyTimeRsp other) {
		copy(other);
	}
}
