/*
 * Request to create a CAR, carrying a QAsnCPIndex and the CAR attributes. Its copy constructor
 * fills a new request from another through the base class copy.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnCreateCARReq (the fields the NE managers use).
 */
@NiClass
public class QAsnCreateCARReq extends BaseFStruct {
	public QAsnCPIndex cpIndex = new QAsnCPIndex();
	public QAsnCARAttr carAttr = new QAsnCARAttr();

	public QAsnCreateCARReq() {
	}

	public QAsnCreateCARReq(QAsnCreateCARReq other) {
		copy(other);
	}
}
