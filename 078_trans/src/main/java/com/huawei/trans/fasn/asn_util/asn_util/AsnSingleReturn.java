/*
 * Outcome holder: a success flag plus an optional BigInteger code and optional reason bytes;
 * setRetCode and getRetCode convert the code to and from int.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * @ClassName: AsnSingleReturn
 */
@NiClass
public class AsnSingleReturn extends BaseFStruct {

	/**
	 * 成功
	 */
	public boolean isSuccess;
	
	/**
	 * 错误码
	 */
	@Optional(value = 0, tagClass = 2)
	public BigInteger retCode;
	
	/**
	 * 原因
	 */
	@Optional(value = 1, tagClass = 2)
	public byte[] reason;
	
	public AsnSingleReturn() {
	}

	public AsnSingleReturn(AsnSingleReturn that) {
		super();
		copy(that);
	}

	public void setRetCode(int number) {
		this.retCode = BigInteger.valueOf(number);
	}

	/**
	 * Throws NullPointerException if retCode was never set; a stored value outside int range keeps
	 * only its low 32 bits, so 2^32+5 reads back as 5.
	 */
	public int getRetCode() {
		return this.retCode.intValue();
	}
}
