/*
 * Response message with an error-info return followed by a list of integers named waveList; both
 * start as empty instances, so neither is null on a new message.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * TranceWaveLenRsp message.
 */
@NiClass
public class QAsnTranceWaveLenRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnIntList waveList = new QAsnIntList();

	public QAsnTranceWaveLenRsp() {
	}

	public QAsnTranceWaveLenRsp(QAsnTranceWaveLenRsp other) {
		copy(other);
	}
}
