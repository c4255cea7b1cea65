/*
 * Switch state for one port as eight plain int fields, each 0 on a new instance, with slotId and
 * portId declared last.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * LMSP保护组中一个端口的倒换状态
 */
@NiClass
public class QAsnLMSPSwichStateInfo extends BaseFStruct {
	public int protectedUnit;
	public int switchReq;
	public int reason;
	public int switchState;
	public int farnear;
	public int swOldState;
	public int slotId;
	public int portId;

	public QAsnLMSPSwichStateInfo() {
	}

	public QAsnLMSPSwichStateInfo(QAsnLMSPSwichStateInfo other) {
		copy(other);
	}
}
