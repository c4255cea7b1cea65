package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnDelEthXCReq (the fields the NE managers use).
 */
@NiClass
public class QAsnDelEthXCReq extends BaseFStruct {
	/**
	 * Deletion is keyed by full QAsnEthXCInfo entries, index and attributes, not by indexes alone.
	 */
	public QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();

	public QAsnDelEthXCReq() {
	}

	public QAsnDelEthXCReq(QAsnDelEthXCReq other) {
		copy(other);
	}
}
