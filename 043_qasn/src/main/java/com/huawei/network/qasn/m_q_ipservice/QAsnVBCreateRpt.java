/*
 * Report that carries a list of virtual bridge entries and an int procID, which is 0 unless set.
 * The copy constructor fills this report from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnVBCreateRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnVBCreateRpt extends BaseFStruct {
	public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();
	public int procID;

	public QAsnVBCreateRpt() {
	}

	public QAsnVBCreateRpt(QAsnVBCreateRpt other) {
		copy(other);
	}
}
