/*
 * IP address bytes paired with a BigInteger result code, both null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnGetProcIPRsp
 */
@NiClass
public class AsnGetProcIPRsp extends BaseFStruct {

	/**
	 * IP地址
	 */
	public byte[] ipAddress;
	
	/**
	 * 输出错误码 
	 */
	public BigInteger result;

	public AsnGetProcIPRsp() {
	}

	public AsnGetProcIPRsp(AsnGetProcIPRsp that) {
		super();
		copy(that);
	}

}
