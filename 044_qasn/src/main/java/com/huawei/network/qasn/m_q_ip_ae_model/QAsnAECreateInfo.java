/*
 * AE creation info: a device ID as BigInteger, which starts null, plus name, IP and ESN held as
 * byte arrays that start empty rather than null.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AECreateInfo message.
 */
@NiClass
public class QAsnAECreateInfo extends BaseFStruct {
	public BigInteger iDevID;

	public byte[] strDevName = new byte[0];

	public byte[] strDevIP = new byte[0];

	public byte[] strESN = new byte[0];

	public QAsnAECreateInfo() {
	}

	public QAsnAECreateInfo(QAsnAECreateInfo other) {
		copy(other);
	}
}
