package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnMPCreateRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnMPCreateRpt extends BaseFStruct {
	/**
	 * The list starts empty rather than null, so a report with no MPs needs no setup.
	 */
	public QFAsnMPInfoList mpInfoList = new QFAsnMPInfoList();

	public QAsnMPCreateRpt() {
	}

	public QAsnMPCreateRpt(QAsnMPCreateRpt other) {
		copy(other);
	}
}
