/*
 * Request structure carrying a BigInteger user ID, a byte-array link ID and a list of
 * AsnTopoObjAttrTab attribute entries held in AsnEmsIfModifyLinkAttrReqSeqOf.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <pre>
修改链路的属性请求结构体
StEmsIfModifyLinkAttrReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfModifyLinkAttrReq extends BaseFStruct {

	// 用户ID
	public java.math.BigInteger iUserID;

	// 链路全局编号
	public byte[] strLinkID;

	// 链路属性数组
	public AsnEmsIfModifyLinkAttrReqSeqOf lstAttr = new AsnEmsIfModifyLinkAttrReqSeqOf();

	/**
	 * lstAttr starts as a list made by its no-argument constructor; iUserID and strLinkID start
	 * null.
	 */
	public AsnEmsIfModifyLinkAttrReq() {
		super();
	}

	public AsnEmsIfModifyLinkAttrReq(final AsnEmsIfModifyLinkAttrReq other) {
		super();
		copy(other);
	}

};
