package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnEthXCDelRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnEthXCDelRpt extends BaseFStruct {
	/**
	 * Same shape as QAsnEthXCAddRpt: a single cross-connection list that starts empty.
	 */
	public QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();

	public QAsnEthXCDelRpt() {
	}

	public QAsnEthXCDelRpt(QAsnEthXCDelRpt other) {
		copy(other);
	}
}
