/*
 * Request for device information that carries only the requesting user's ID. The ID starts null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 查询设备信息请求类
 */
@NiClass
public class AsnQueryDeviceInfoReq extends BaseFStruct {
	public AsnQueryDeviceInfoReq() {

	}

	public AsnQueryDeviceInfoReq(AsnQueryDeviceInfoReq arg) {
		copy(arg);
	}

	/** 操作请求人ID */
	public BigInteger userId;

}
