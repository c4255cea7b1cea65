/*
 * Declares the port tip fields as a BaseFStruct subclass marked @NiClass, whose copy constructor
 * fills them through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * PortTipInfo message.
 */
@NiClass
public class QAsnPortTipInfo extends BaseFStruct {
	/**
	 * portID is an int and starts at 0; each BigInteger field starts null until set or decoded.
	 */
	public int portID;

	public BigInteger parity;

	public BigInteger isFixedBand;

	public BigInteger waveBand;

	public BigInteger waveNo;

	public BigInteger isShowInboard;

	public BigInteger monWavelength;

	public QAsnPortTipInfo() {
	}

	public QAsnPortTipInfo(QAsnPortTipInfo other) {
		copy(other);
	}
}
