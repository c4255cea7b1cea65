/*
 * Request for all flows, carrying a QAsnCPIndexList plus a userID integer that is 0 until set,
 * since Java zero-initialises it. Copying goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetAllFlowReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllFlowReq extends BaseFStruct {
	public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();
	public int userID;

	public QAsnGetAllFlowReq() {
	}

	public QAsnGetAllFlowReq(QAsnGetAllFlowReq other) {
		copy(other);
	}
}
