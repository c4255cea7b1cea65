/*
 * Holds five int request fields (neID, slotID, frameLen, timeOut, attempt), which default to 0,
 * and two MP IDs, srcMPID and snkMPID, that start as empty QAsnEthermpID vectors; copying goes
 * through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnEtherStartPFMtestReq (the fields the NE managers use).
 */
@NiClass
public class QAsnEtherStartPFMtestReq extends BaseFStruct {
	public int neID;
	public int slotID;
	public int frameLen;
	public int timeOut;
	public int attempt;
	public QAsnEthermpID srcMPID = new QAsnEthermpID();
	public QAsnEthermpID snkMPID = new QAsnEthermpID();

	public QAsnEtherStartPFMtestReq() {
	}

	public QAsnEtherStartPFMtestReq(QAsnEtherStartPFMtestReq other) {
		copy(other);
	}
}
