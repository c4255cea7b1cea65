/*
 * Gateway switch entry for one device: the device and new gateway ids as BigInteger, the new
 * gateway address and port as byte arrays, all null until assigned.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网关切换信息：网元、新网关网元、新网关IP及网关端口
 */
@NiClass
public class QAsnGatewaySwitchInfo extends BaseFStruct {
	public BigInteger iDevID;
	public BigInteger iNewGatewayDevID;
	public byte[] strNewGatewayIP;
	public byte[] strGatewayPort;

	public QAsnGatewaySwitchInfo() {
	}

	public QAsnGatewaySwitchInfo(QAsnGatewaySwitchInfo other) {
		copy(other);
	}
}
