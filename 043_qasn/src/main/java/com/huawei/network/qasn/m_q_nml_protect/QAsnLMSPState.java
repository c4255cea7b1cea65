/*
 * State record for one protection group: a serial number defaulting to BigInteger.ZERO, an int
 * protocol state, a small-int channel state list and per-port switch entries, both lists created
 * empty.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * LMSP保护组状态：协议状态、通道状态及各端口的倒换状态
 */
@NiClass
public class QAsnLMSPState extends BaseFStruct {
	public BigInteger serialNo = BigInteger.ZERO;
	public int protocolState;
	public QAsnTinyIntList channelState = new QAsnTinyIntList();
	public QAsnLMSPSwichStateInfoList swichStateInfoList = new QAsnLMSPSwichStateInfoList();

	public QAsnLMSPState() {
	}

	public QAsnLMSPState(QAsnLMSPState other) {
		copy(other);
	}
}
