/*
 * Response pairing a result with a list of devices, each giving a name, IP and ID. Both fields
 * start as empty instances rather than null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryDeviceInfoRsp extends BaseFStruct {
	public AsnQueryDeviceInfoRsp() {
	}

	public AsnQueryDeviceInfoRsp(AsnQueryDeviceInfoRsp arg) {
		copy(arg);
	}

	/** 结果信息. */
	public AsnSingleReturn result = new AsnSingleReturn();
	/** 设备列表 */
	public AsnDeviceInfoList deviceList = new AsnDeviceInfoList();

}
