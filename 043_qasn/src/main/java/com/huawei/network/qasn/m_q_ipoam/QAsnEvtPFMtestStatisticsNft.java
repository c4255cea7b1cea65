/*
 * Holds a report of six ints (rxpxtNum, txpxtNum, averageDelay, loseRate, maxDelay and minDelay),
 * each 0 until set, plus both MP IDs, a single result and srcCPIndex. The object fields are
 * created at construction, so none starts null.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnEvtPFMtestStatisticsNft (the fields the NE managers use).
 */
@NiClass
public class QAsnEvtPFMtestStatisticsNft extends BaseFStruct {
	public QAsnEthermpID snkMPID = new QAsnEthermpID();
	public QAsnEthermpID srcMPID = new QAsnEthermpID();
	public int rxpxtNum;
	public int txpxtNum;
	public int averageDelay;
	public int loseRate;
	public int maxDelay;
	public int minDelay;
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnCPIndex srcCPIndex = new QAsnCPIndex();

	public QAsnEvtPFMtestStatisticsNft() {
	}

	public QAsnEvtPFMtestStatisticsNft(QAsnEvtPFMtestStatisticsNft other) {
		copy(other);
	}
}
