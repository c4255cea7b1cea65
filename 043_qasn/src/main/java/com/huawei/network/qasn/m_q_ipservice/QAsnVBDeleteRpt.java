package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnVBDeleteRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnVBDeleteRpt extends BaseFStruct {
	public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();

	public QAsnVBDeleteRpt() {
	}

	public QAsnVBDeleteRpt(QAsnVBDeleteRpt other) {
		copy(other);
	}
}
