/*
 * Request for the frames under a shelf, identified only by the requesting user's id, which is null
 * until set.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取子架下属frame信息的请求
 **/
@NiClass
public class AsnShelfReq extends BaseFStruct {
	public AsnShelfReq() {
		super();
	}

	public AsnShelfReq(AsnShelfReq other) {
		super();
		copy(other);
	}

	public java.math.BigInteger iUserID;
}
