/*
 * Request that names a user and one device by their BigInteger IDs in order to ask for the
 * device's base information. Both IDs start as null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 获取设备信息接口
 */
@NiClass
public class AsnDmfGetDevBaseInfoReq extends BaseFStruct {
	public AsnDmfGetDevBaseInfoReq() {
	}

	public AsnDmfGetDevBaseInfoReq(AsnDmfGetDevBaseInfoReq arg) {
		copy(arg);
	}

	/** 用户ID */

	public BigInteger iUserID;

	/** 设备ID */

	public BigInteger iDevID;
}
