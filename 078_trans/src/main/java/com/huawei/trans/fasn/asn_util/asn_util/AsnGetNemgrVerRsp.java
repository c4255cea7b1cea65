/*
 * A BigInteger result code paired with version description bytes, both null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnGetNemgrVerRsp
 */
@NiClass
public class AsnGetNemgrVerRsp extends BaseFStruct {

	/**
	 * 输出错误码
	 */
	public BigInteger result;
	
	/**
	 * 版本描述
	 */
	public byte[] versionDesc;

	public AsnGetNemgrVerRsp() {
	}

	public AsnGetNemgrVerRsp(AsnGetNemgrVerRsp that) {
		super();
		copy(that);
	}
}
