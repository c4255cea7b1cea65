package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnMPDeleteRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnMPDeleteRpt extends BaseFStruct {
	/**
	 * This has the same single-list layout as the create report, and the list starts empty rather
	 * than null.
	 */
	public QFAsnMPInfoList mpInfoList = new QFAsnMPInfoList();

	public QAsnMPDeleteRpt() {
	}

	public QAsnMPDeleteRpt(QAsnMPDeleteRpt other) {
		copy(other);
	}
}
