/*
 * Name, IP and ID of one device, with the same types as AsnDeviceInfo but the field names devicdIp
 * and devicdId. All three start null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIPDeviceInfo extends BaseFStruct {
	public AsnIPDeviceInfo() {
	}

	public AsnIPDeviceInfo(AsnIPDeviceInfo arg) {
		copy(arg);
	}

	/** 设备名称 */
	public byte[] deviceName;
	/** 设备IP */
	public byte[] devicdIp;
	/** 设备ID */
	public BigInteger devicdId;

}
