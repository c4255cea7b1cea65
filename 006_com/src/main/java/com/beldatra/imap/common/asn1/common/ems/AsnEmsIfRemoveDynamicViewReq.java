/*
 * Request structure with two BigInteger fields, a user ID and a view ID. Neither field carries the
 * Optional annotation, and both start null until set.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <pre>
删除动态视图请求结构体  RemoveDynamicViewReq
StEmsIfRemoveDynamicViewReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfRemoveDynamicViewReq extends BaseFStruct {

	// 用户ID
	public java.math.BigInteger iUserID;

	// 视图ID
	public java.math.BigInteger iViewID;

	public AsnEmsIfRemoveDynamicViewReq() {
		super();
	}

	public AsnEmsIfRemoveDynamicViewReq(final AsnEmsIfRemoveDynamicViewReq other) {
		super();
		copy(other);
	}


}
