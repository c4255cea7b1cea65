/*
 * Holds the int fields neID and slotID, which default to 0, and srcMPID, an initially empty
 * QAsnEthermpID; the copy constructor fills the fields through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnEtherStopPFMtestReq (the fields the NE managers use).
 */
@NiClass
public class QAsnEtherStopPFMtestReq extends BaseFStruct {
	public int neID;
	public int slotID;
	public QAsnEthermpID srcMPID = new QAsnEthermpID();

	public QAsnEtherStopPFMtestReq() {
	}

	public QAsnEtherStopPFMtestReq(QAsnEtherStopPFMtestReq other) {
		copy(other);
	}
}
