/*
 * Request message with a mission ID and a list of NE service info entries. missionID stays null
 * until assigned, while the list starts as a non-null instance.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * NESrvSyncReq message.
 */
@NiClass
public class QAsnNESrvSyncReq extends BaseFStruct {
	public BigInteger missionID;

	public QAsnNESrvInfoList neSrvInfoList = new QAsnNESrvInfoList();

	public QAsnNESrvSyncReq() {
	}

	public QAsnNESrvSyncReq(QAsnNESrvSyncReq other) {
		copy(other);
	}
}
