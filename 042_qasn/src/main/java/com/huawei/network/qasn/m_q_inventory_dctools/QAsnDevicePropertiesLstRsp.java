/*
 * Response message with a BigInteger error code, null until set, and a device properties list that
 * is created empty; the copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * DevicePropertiesLstRsp message.
 */
@NiClass
public class QAsnDevicePropertiesLstRsp extends BaseFStruct {
	public BigInteger iErrorCode;

	public QAsnDevicePropertiesList oDevicePropertiesLst = new QAsnDevicePropertiesList();

	public QAsnDevicePropertiesLstRsp() {
	}

	public QAsnDevicePropertiesLstRsp(QAsnDevicePropertiesLstRsp other) {
		copy(other);
	}
}
