/*
 * Name, IP and ID of one device. The name and IP are raw byte arrays with no encoding fixed here,
 * the ID is a BigInteger, and all three start as null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeviceInfo extends BaseFStruct {
	public AsnDeviceInfo() {
	}

	public AsnDeviceInfo(AsnDeviceInfo arg) {
		copy(arg);
	}

	/** 设备名称 */
	public byte[] deviceName;
	/** 设备IP */
	public byte[] deviceIp;
	/** 设备ID */
	public BigInteger deviceID;

}
