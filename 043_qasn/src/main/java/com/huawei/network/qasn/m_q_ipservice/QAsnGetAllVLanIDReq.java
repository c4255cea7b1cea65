/*
 * Request that carries one VLAN index list, created empty so callers can add entries directly. The
 * copy constructor fills this request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetAllVLanIDReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVLanIDReq extends BaseFStruct {
	public QAsnVLanIndexList vbIndexList = new QAsnVLanIndexList();

	public QAsnGetAllVLanIDReq() {
	}

	public QAsnGetAllVLanIDReq(QAsnGetAllVLanIDReq other) {
		copy(other);
	}
}
