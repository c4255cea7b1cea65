/*
 * Joins a flow's index and attributes in one structure, and the copy constructor fills a new
 * object from another through the base class copy.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Structure QAsnFlowInfo (the fields the NE managers use).
 */
@NiClass
public class QAsnFlowInfo extends BaseFStruct {
	public QAsnFlowIndex flowIndex = new QAsnFlowIndex();
	public QAsnFlowAttr flowAttr = new QAsnFlowAttr();

	public QAsnFlowInfo() {
	}

	public QAsnFlowInfo(QAsnFlowInfo other) {
		copy(other);
	}
}
