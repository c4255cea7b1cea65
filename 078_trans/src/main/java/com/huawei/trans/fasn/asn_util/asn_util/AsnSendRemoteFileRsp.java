/*
 * Holds only an AsnSingleReturn result, created empty by the no-arg constructor.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnSendRemoteFileRsp
 */
@NiClass
public class AsnSendRemoteFileRsp extends BaseFStruct {

	/**
	 * 结果
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnSendRemoteFileRsp() {
	}

	public AsnSendRemoteFileRsp(AsnSendRemoteFileRsp that) {
		super();
		copy(that);
	}
}
