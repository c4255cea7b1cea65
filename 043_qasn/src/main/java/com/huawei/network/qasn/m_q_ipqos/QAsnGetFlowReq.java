package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetFlowReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetFlowReq extends BaseFStruct {
	/**
	 * Asks by flow index list rather than by CP. The list starts empty.
	 */
	public QAsnFlowIndexList flowIndexList = new QAsnFlowIndexList();

	public QAsnGetFlowReq() {
	}

	public QAsnGetFlowReq(QAsnGetFlowReq other) {
		copy(other);
	}
}
