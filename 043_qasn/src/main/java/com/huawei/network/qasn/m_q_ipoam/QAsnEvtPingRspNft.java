/*
 * Holds a report with four ints (delayTime, frameLen, ttl and snkMPIP), all 0 until set, plus the
 * source MP ID, a single result and srcCPIndex, each created at construction; copying delegates to
 * the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnEvtPingRspNft (the fields the NE managers use).
 */
@NiClass
public class QAsnEvtPingRspNft extends BaseFStruct {
	public int delayTime;
	public int frameLen;
	public QAsnEthermpID srcMPID = new QAsnEthermpID();
	public int ttl;
	public int snkMPIP;
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnCPIndex srcCPIndex = new QAsnCPIndex();

	public QAsnEvtPingRspNft() {
	}

	public QAsnEvtPingRspNft(QAsnEvtPingRspNft other) {
		copy(other);
	}
}
