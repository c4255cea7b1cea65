/*
 * Holds a list of AsnErrInfo entries that starts empty, plus an optional BigInteger result that
 * stays null unless set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * @ClassName: AsnErrInfoReturn
 */
@NiClass
public class AsnErrInfoReturn extends BaseFStruct {

	/**
	 * 错误信息
	 */
	public AsnErrInfoList errList = new AsnErrInfoList();

	/**
	 * 错误结果
	 */
	@Optional(value = 0, tagClass = 2)
	public BigInteger result;

	public AsnErrInfoReturn() {
	}

	public AsnErrInfoReturn(AsnErrInfoReturn that) {
		super();
		copy(that);
	}
}
