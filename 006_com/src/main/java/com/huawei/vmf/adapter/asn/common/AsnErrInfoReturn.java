/*
 * Error result holding a list of error entries, which starts empty, and a numeric result tagged
 * @Optional(0). That result field stays null unless it is set explicitly.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 * 错误信息结构体
 */
@NiClass
public class AsnErrInfoReturn extends BaseFStruct {
	public AsnErrInfoReturn() {
	}

	public AsnErrInfoReturn(AsnErrInfoReturn arg) {
		copy(arg);
	}

	/** CHOICE */

	public AsnErrInfoList errList = new AsnErrInfoList();

	/** CHOICE:0,成功,1错误码列表 */
	@Optional(0)
	public BigInteger result;
}
