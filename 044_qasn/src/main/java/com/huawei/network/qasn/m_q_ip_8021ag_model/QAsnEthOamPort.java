/*
 * Ethernet OAM settings for one port: the port's resource ID plus int flags and modes. Two members
 * use boxed Integer so they can stay null, while the others are primitives that default to 0.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Structure QAsnEthOamPort (the fields the NE managers use).
 */
@NiClass
public class QAsnEthOamPort extends BaseFStruct {
	public QAsnUniResID portIndex = new QAsnUniResID();
	public int oamEnabled;
	public int alarmEnabled;
	public int oamWorkMode;
	public int remoteLBEnabled;
	@Optional(0) public Integer poTriggerIfDownStatus;
	@Optional(1) public Integer poLoopDetectStatus;
	public int poPduMaxSize;
	public int poLookbackStatus;

	public QAsnEthOamPort() {
	}

	public QAsnEthOamPort(QAsnEthOamPort other) {
		copy(other);
	}
}
