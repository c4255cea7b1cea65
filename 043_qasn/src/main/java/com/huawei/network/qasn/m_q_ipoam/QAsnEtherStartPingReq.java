/*
 * Holds seven int request fields that default to 0, among them srcMPIP and snkMPIP, and one MP ID,
 * srcMPID, that starts as an empty QAsnEthermpID; copying goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnEtherStartPingReq (the fields the NE managers use).
 */
@NiClass
public class QAsnEtherStartPingReq extends BaseFStruct {
	public int neID;
	public int slotID;
	public int frameLen;
	public int timeOut;
	public int attempt;
	public QAsnEthermpID srcMPID = new QAsnEthermpID();
	public int srcMPIP;
	public int snkMPIP;

	public QAsnEtherStartPingReq() {
	}

	public QAsnEtherStartPingReq(QAsnEtherStartPingReq other) {
		copy(other);
	}
}
