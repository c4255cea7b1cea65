/*
 * Joins a COS's attributes and its index in one structure, and the copy constructor fills the new
 * object from another through the base class copy.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Structure QAsnCOSInfo (the fields the NE managers use).
 */
@NiClass
public class QAsnCOSInfo extends BaseFStruct {
	public QAsnCOSAttr cosAttr = new QAsnCOSAttr();
	public QAsnCOSIndex cosIndex = new QAsnCOSIndex();

	public QAsnCOSInfo() {
	}

	public QAsnCOSInfo(QAsnCOSInfo other) {
		copy(other);
	}
}
