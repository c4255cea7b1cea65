/*
 * Holds a report with frameLen and snkMPIP as ints that default to 0, plus the source MP ID, a
 * single result and srcCPIndex. The three object fields are built at construction, and copying
 * uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnEvtPingOverTimeNft (the fields the NE managers use).
 */
@NiClass
public class QAsnEvtPingOverTimeNft extends BaseFStruct {
	public int frameLen;
	public QAsnEthermpID srcMPID = new QAsnEthermpID();
	public int snkMPIP;
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnCPIndex srcCPIndex = new QAsnCPIndex();

	public QAsnEvtPingOverTimeNft() {
	}

	public QAsnEvtPingOverTimeNft(QAsnEvtPingOverTimeNft other) {
		copy(other);
	}
}
