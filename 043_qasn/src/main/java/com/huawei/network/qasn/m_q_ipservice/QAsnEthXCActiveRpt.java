/*
 * Report with a list of Ethernet cross-connection info entries and an isActive integer that is
 * zero until set. Copying another report goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnEthXCActiveRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnEthXCActiveRpt extends BaseFStruct {
	public QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();
	public int isActive;

	public QAsnEthXCActiveRpt() {
	}

	public QAsnEthXCActiveRpt(QAsnEthXCActiveRpt other) {
		copy(other);
	}
}
