/*
 * Request structure with one BigInteger field, iReserved, which starts null; an instance is built
 * empty or filled from another one by the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <pre>
连接EMS请求结构体
StEmsIfLinkReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfLinkReq extends BaseFStruct {

	// 保留位
	public java.math.BigInteger iReserved;

	public AsnEmsIfLinkReq() {
		super();
	}

	public AsnEmsIfLinkReq(final AsnEmsIfLinkReq other) {
		super();
		copy(other);
	}

};
