/*
 * Report that carries a list of virtual bridge entries and an int isActive flag, which is 0 unless
 * set. The copy constructor fills this report from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnVBActiveRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnVBActiveRpt extends BaseFStruct {
	public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();
	public int isActive;

	public QAsnVBActiveRpt() {
	}

	public QAsnVBActiveRpt(QAsnVBActiveRpt other) {
		copy(other);
	}
}
