/*
 * Request asking for one device's version, naming the user and the device by their BigInteger IDs.
 * Both IDs start null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 查询设备版本请求
 */
@NiClass
public class AsnQueryDevVersionReq extends BaseFStruct {
	public AsnQueryDevVersionReq() {
	}

	public AsnQueryDevVersionReq(AsnQueryDevVersionReq arg) {
		copy(arg);
	}

	/** 用户ID */
	public BigInteger iUserID;
	/** 设备ID */
	public BigInteger iDevID;

}
