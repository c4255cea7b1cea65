/*
 * Reply to a device base-info request, holding the user and device IDs, a numeric return code and
 * the device description. The description starts as an empty object rather than null, while the
 * three IDs start null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 获取设备基本信息回应接口
 */
@NiClass
public class AsnDmfGetDevBaseInfoRep extends BaseFStruct {
	public AsnDmfGetDevBaseInfoRep() {
	}

	public AsnDmfGetDevBaseInfoRep(AsnDmfGetDevBaseInfoRep arg) {
		copy(arg);
	}

	/** 用户ID */

	public BigInteger iUserID;

	/** 设备ID */

	public BigInteger iDevID;

	/** 错误码 */

	public BigInteger iReturnCode;

	/** 设备信息 */

	public AsnDmfDevBaseInfo oDevInfo = new AsnDmfDevBaseInfo();
}
