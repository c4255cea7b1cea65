package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnEthXCAddRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnEthXCAddRpt extends BaseFStruct {
	/**
	 * A single cross-connection list, which starts empty rather than null.
	 */
	public QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();

	public QAsnEthXCAddRpt() {
	}

	public QAsnEthXCAddRpt(QAsnEthXCAddRpt other) {
		copy(other);
	}
}
