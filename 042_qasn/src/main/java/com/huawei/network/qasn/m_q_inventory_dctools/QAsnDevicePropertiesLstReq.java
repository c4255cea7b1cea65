/*
 * Request message carrying a single BigInteger device id, null until set; the copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * DevicePropertiesLstReq message.
 */
@NiClass
public class QAsnDevicePropertiesLstReq extends BaseFStruct {
	public BigInteger lDevID;

	public QAsnDevicePropertiesLstReq() {
	}

	public QAsnDevicePropertiesLstReq(QAsnDevicePropertiesLstReq other) {
		copy(other);
	}
}
