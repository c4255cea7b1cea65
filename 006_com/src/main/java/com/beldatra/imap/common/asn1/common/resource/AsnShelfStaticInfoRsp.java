/*
 * Response to enumerating shelves, with a result code and an optional list of shelf static info
 * entries; the list stays null unless set.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 枚举Shelf信息的响应消息
 **/
@NiClass
public class AsnShelfStaticInfoRsp extends BaseFStruct {
	public AsnShelfStaticInfoRsp() {
		super();
	}

	public AsnShelfStaticInfoRsp(AsnShelfStaticInfoRsp other) {
		super();
		copy(other);
	}
	/**
	 * 返回结果
	 */
	public java.math.BigInteger result;
	/**
	 * Shelf信息列表，上报可以查找到的shelf的所有信息。
	 */
	@Optional(0)
	public AsnShelfStaticInfoRspSeqOf shelfInfoLst;
}
