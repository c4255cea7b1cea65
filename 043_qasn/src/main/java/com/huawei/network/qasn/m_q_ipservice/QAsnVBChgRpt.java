package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnVBChgRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnVBChgRpt extends BaseFStruct {
	public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();

	public QAsnVBChgRpt() {
	}

	public QAsnVBChgRpt(QAsnVBChgRpt other) {
		copy(other);
	}
}
