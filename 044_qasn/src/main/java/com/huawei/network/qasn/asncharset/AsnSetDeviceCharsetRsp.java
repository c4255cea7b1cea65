/*
 * Response message that pairs a list of per-device charset results with an error-info result,
 * declared as a BaseFStruct under NiClass.
 */
package com.huawei.network.qasn.asncharset;

import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置网元字符集响应：各网元设置结果及错误列表
 */
@NiClass
public class AsnSetDeviceCharsetRsp extends BaseFStruct {
	public AsnSetCharsetRetList resultList = new AsnSetCharsetRetList();
	/**
	 * Both fields start as empty objects, so a fresh response holds no nulls.
	 */
	public AsnErrInfoReturn result = new AsnErrInfoReturn();

	public AsnSetDeviceCharsetRsp() {
	}

	public AsnSetDeviceCharsetRsp(AsnSetDeviceCharsetRsp other) {
		copy(other);
	}
}
