/*
 * Holds a report with the ints delayTime, frameLen and ttl, which default to 0, plus the two MP
 * IDs, a single result and srcCPIndex. All object fields are built empty at construction, and
 * copying goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnEvtPFMtestRspNtf (the fields the NE managers use).
 */
@NiClass
public class QAsnEvtPFMtestRspNtf extends BaseFStruct {
	public int delayTime;
	public int frameLen;
	public QAsnEthermpID snkMPID = new QAsnEthermpID();
	public QAsnEthermpID srcMPID = new QAsnEthermpID();
	public int ttl;
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnCPIndex srcCPIndex = new QAsnCPIndex();

	public QAsnEvtPFMtestRspNtf() {
	}

	public QAsnEvtPFMtestRspNtf(QAsnEvtPFMtestRspNtf other) {
		copy(other);
	}
}
