/*
 * Response message holding the per-NE character set list and an overall error-info return. Both
 * fields start as new non-null instances, and the copy constructor delegates to the inherited
 * copy.
 */
package com.huawei.network.qasn.asncharset;

import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元字符集响应：各网元字符集及失败网元的错误列表
 */
@NiClass
public class AsnQueryDeviceCharsetRsp extends BaseFStruct {
	public AsnDeviceCharsetStructList charsetList = new AsnDeviceCharsetStructList();
	public AsnErrInfoReturn result = new AsnErrInfoReturn();

	public AsnQueryDeviceCharsetRsp() {
	}

	public AsnQueryDeviceCharsetRsp(AsnQueryDeviceCharsetRsp other) {
		copy(other);
	}
}
