/*
 * Response naming the NEs that support a feature: errorInfo holds the error return and neIDList
 * the NE IDs. Both start empty, and the copy constructor delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_common;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询支持的网元列表响应：结果及支持的网元ID
 */
@NiClass
public class QAsnGetSupportedNEListRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnGetSupportedNEListRsp() {
	}

	public QAsnGetSupportedNEListRsp(QAsnGetSupportedNEListRsp other) {
		copy(other);
	}
}
