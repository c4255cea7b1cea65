/*
 * Response pairing a result with one device's version record. Both start as empty objects rather
 * than null, so callers can fill their fields directly.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 查询设备版本回应
 */
@NiClass
public class AsnQueryDevVersionResp extends BaseFStruct {
	public AsnQueryDevVersionResp() {
	}

	public AsnQueryDevVersionResp(AsnQueryDevVersionResp arg) {
		copy(arg);
	}

	/** 操作错误码 */
	public AsnSingleReturn oResult = new AsnSingleReturn();

	/** 设备版本信息 */

	public AsnDevVersionInfo oDevVersionInfo = new AsnDevVersionInfo();

}
