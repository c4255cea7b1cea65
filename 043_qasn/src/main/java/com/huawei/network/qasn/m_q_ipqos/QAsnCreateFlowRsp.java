/*
 * Reply to a flow creation, holding an error-info return and a flow info structure. Both start as
 * default-constructed objects, and copying another reply goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnCreateFlowRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnCreateFlowRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnFlowInfo flowInfo = new QAsnFlowInfo();

	public QAsnCreateFlowRsp() {
	}

	public QAsnCreateFlowRsp(QAsnCreateFlowRsp other) {
		copy(other);
	}
}
