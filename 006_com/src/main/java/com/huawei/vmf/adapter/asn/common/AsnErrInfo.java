/*
 * Error entry holding an object name and a description as raw byte arrays and an error code as a
 * BigInteger. All three start null, and it is the element type of AsnErrInfoList.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 错误信息结构
 */
@NiClass
public class AsnErrInfo extends BaseFStruct {
	public AsnErrInfo() {
	}

	public AsnErrInfo(AsnErrInfo arg) {
		copy(arg);
	}

	/**
	 * CHOICE
        对象名称
	 */
	public byte[] strObjName;

	/** CHOICE
                错误码 */

	public BigInteger errCode;

	/** CHOICE
                错误信息 */

	public byte[] strOperDesc;
}
