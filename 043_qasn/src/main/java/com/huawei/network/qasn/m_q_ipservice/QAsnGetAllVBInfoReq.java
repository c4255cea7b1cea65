/*
 * Request for VB info carrying a list of VB indexes, and copying another request goes through the
 * base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetAllVBInfoReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVBInfoReq extends BaseFStruct {
	public QAsnVBIndexList vbIndexList = new QAsnVBIndexList();

	public QAsnGetAllVBInfoReq() {
	}

	public QAsnGetAllVBInfoReq(QAsnGetAllVBInfoReq other) {
		copy(other);
	}
}
