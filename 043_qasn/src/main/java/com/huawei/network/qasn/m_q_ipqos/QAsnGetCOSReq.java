package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetCOSReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetCOSReq extends BaseFStruct {
	/**
	 * Holds QAsnCOSIndex entries, each naming NE, slot and COS ID. The list starts empty.
	 */
	public QAsnCOSIndexList cosIndexList = new QAsnCOSIndexList();

	public QAsnGetCOSReq() {
	}

	public QAsnGetCOSReq(QAsnGetCOSReq other) {
		copy(other);
	}
}
