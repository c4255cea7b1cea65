/*
 * One error entry: an object name and an operation description as raw bytes, with a BigInteger
 * error code; all three start null.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnErrInfo
 */
@NiClass
public class AsnErrInfo extends BaseFStruct {

	public byte[] strObjName;

	/**
	 * 错误码
	 */
	public BigInteger errCode;   
	
	public byte[] strOperDesc;

	public AsnErrInfo() {
	}

	public AsnErrInfo(AsnErrInfo that) {
		super();
		copy(that);
	}

}
