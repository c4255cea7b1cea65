/*
 * Host name bytes paired with a BigInteger result code, both null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnGetHostInfoRsp
 */
@NiClass
public class AsnGetHostInfoRsp extends BaseFStruct {

	/**
	 * 输出HostName
	 */
	public byte[] hostName;
	
	/**
	 * 输出错误码
	 */
	public BigInteger result;

	public AsnGetHostInfoRsp() {
	}

	public AsnGetHostInfoRsp(AsnGetHostInfoRsp that) {
		super();
		copy(that);
	}
}
