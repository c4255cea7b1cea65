/*
 * Joins a CAR's attributes and its index in one structure, and the copy constructor fills a new
 * instance from another through the base class copy.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Structure QAsnCARInfo (the fields the NE managers use).
 */
@NiClass
public class QAsnCARInfo extends BaseFStruct {
	public QAsnCARAttr carAttr = new QAsnCARAttr();
	public QAsnCARIndex carIndex = new QAsnCARIndex();

	public QAsnCARInfo() {
	}

	public QAsnCARInfo(QAsnCARInfo other) {
		copy(other);
	}
}
