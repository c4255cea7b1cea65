/*
 * Response holding an error-info result next to a list of per-CP support entries, each a
 * QAsnGetCPSupportInfo. Both fields start as empty instances, and the copy constructor delegates
 * to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetCPSupportRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetCPSupportRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();
	public QAsnGetCPSupportInfoList cpsupportInfo = new QAsnGetCPSupportInfoList();

	public QAsnGetCPSupportRsp() {
	}

	public QAsnGetCPSupportRsp(QAsnGetCPSupportRsp other) {
		copy(other);
	}
}
