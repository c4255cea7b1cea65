/*
 * Connection properties of one device. The numeric ids, protocol, port, gateway type and SSH login
 * mode are BigInteger values that start null. The text fields are byte arrays that start empty
 * rather than null, and the three flags start false.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * DeviceProperties message.
 */
@NiClass
public class QAsnDeviceProperties extends BaseFStruct {
	public BigInteger iDevID;

	public BigInteger iGatewayDevID;

	public BigInteger iNeID;

	public BigInteger iDevProtocol;

	public BigInteger iIPPort;

	public byte[] strNeName = new byte[0];

	public byte[] strUserName = new byte[0];

	public byte[] strPassword = new byte[0];

	public byte[] strGatewayIP = new byte[0];

	public BigInteger oGatewayType;

	public boolean bIsGateway;

	public boolean bUseSSH;

	public boolean bUsePassPhrase;

	public BigInteger iSSHLoginMode;

	public byte[] strTP4Address = new byte[0];

	public byte[] strTP4Port = new byte[0];

	public byte[] strSSHLoginKey = new byte[0];

	public byte[] strPassPhrasePassWord = new byte[0];

	public QAsnDeviceProperties() {
	}

	public QAsnDeviceProperties(QAsnDeviceProperties other) {
		copy(other);
	}
}
