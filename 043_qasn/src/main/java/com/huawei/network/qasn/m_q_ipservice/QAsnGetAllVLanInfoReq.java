/*
 * Request that carries the VLAN index list to look up, created empty so callers can add entries.
 * The copy constructor fills this request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetAllVLanInfoReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllVLanInfoReq extends BaseFStruct {
	public QAsnVLanIndexList vlanIndexList = new QAsnVLanIndexList();

	public QAsnGetAllVLanInfoReq() {
	}

	public QAsnGetAllVLanInfoReq(QAsnGetAllVLanInfoReq other) {
		copy(other);
	}
}
