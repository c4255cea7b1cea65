/*
 * Request for all VB IDs, carrying a QAsnCPIndexList that starts as a new default list. Copying
 * another request goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetAllVBIDReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVBIDReq extends BaseFStruct {
	public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

	public QAsnGetAllVBIDReq() {
	}

	public QAsnGetAllVBIDReq(QAsnGetAllVBIDReq other) {
		copy(other);
	}
}
