/*
 * Request to create a COS, carrying a QAsnCPIndex and the COS attributes. Its copy constructor
 * fills a new request from another through the base class copy.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnCreateCOSReq (the fields the NE managers use).
 */
@NiClass
public class QAsnCreateCOSReq extends BaseFStruct {
	public QAsnCPIndex cpIndex = new QAsnCPIndex();
	public QAsnCOSAttr cosAttr = new QAsnCOSAttr();

	public QAsnCreateCOSReq() {
	}

	public QAsnCreateCOSReq(QAsnCreateCOSReq other) {
		copy(other);
	}
}
