/*
 * Carries neID and slotID, both 0 until set, and a srcMPID that starts empty; the copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnEtherStopPingReq (the fields the NE managers use).
 */
@NiClass
public class QAsnEtherStopPingReq extends BaseFStruct {
	public int neID;
	public int slotID;
	public QAsnEthermpID srcMPID = new QAsnEthermpID();

	public QAsnEtherStopPingReq() {
	}

	public QAsnEtherStopPingReq(QAsnEtherStopPingReq other) {
		copy(other);
	}
}
