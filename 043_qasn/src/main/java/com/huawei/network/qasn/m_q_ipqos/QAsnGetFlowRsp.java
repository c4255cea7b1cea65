/*
 * Reply to a flow lookup, carrying an error-info return and a list of flow info structures. The
 * copy constructor fills a new reply from another through the base class copy.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetFlowRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetFlowRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnFlowInfoList flowList = new QAsnFlowInfoList();

	public QAsnGetFlowRsp() {
	}

	public QAsnGetFlowRsp(QAsnGetFlowRsp other) {
		copy(other);
	}
}
