/*
 * Carries the outcome of a resource search: a numeric result code plus an optional list of the
 * distinguished resources that were found.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 查找资源的响应消息
 **/
@NiClass
public class AsnSearchResourceRsp extends BaseFStruct {
	public AsnSearchResourceRsp() {
		super();
	}

	/**
	 * Builds a new instance and fills it from other through the inherited copy.
	 */
	public AsnSearchResourceRsp(AsnSearchResourceRsp other) {
		super();
		copy(other);
	}
	/**
	 * 返回结果
	 */
	public java.math.BigInteger result;
	/**
	 * 查找到的网元信息列表。
	 */
	@Optional(0)
	public AsnSearchResourceRspSeqOf reslist;
}
