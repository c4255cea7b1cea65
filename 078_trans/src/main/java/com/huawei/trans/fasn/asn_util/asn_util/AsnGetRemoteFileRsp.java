/*
 * File content bytes with an AsnSingleReturn result; the result starts as an empty object, while
 * fileContent stays null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnGetRemoteFileRsp
 */
@NiClass
public class AsnGetRemoteFileRsp extends BaseFStruct {

	/**
	 * 结果
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * 文件内容
	 */
	public byte[] fileContent;

	public AsnGetRemoteFileRsp() {
	}

	public AsnGetRemoteFileRsp(AsnGetRemoteFileRsp that) {
		super();
		copy(that);
	}
}
