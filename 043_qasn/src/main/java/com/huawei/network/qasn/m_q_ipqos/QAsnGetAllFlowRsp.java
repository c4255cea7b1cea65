/*
 * Reply to the all-flow query, holding an error-info return and a list of flow info structures.
 * Both fields start as default-constructed objects, and copying goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllFlowRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllFlowRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnFlowInfoList flowList = new QAsnFlowInfoList();

	public QAsnGetAllFlowRsp() {
	}

	public QAsnGetAllFlowRsp(QAsnGetAllFlowRsp other) {
		copy(other);
	}
}
