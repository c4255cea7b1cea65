/*
 * Request structure carrying a BigInteger user ID, two byte-array endpoint IDs and a BigInteger
 * view ID. Only iViewID carries the Optional annotation, with index 0. An instance is built empty
 * or filled from another instance by the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * <pre>
根据MEID/ME List/CTP获取对应的物理链路信息请求结构体  GetLink
StEmsIfGetPhyLinkByObjIDReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfGetPhyLinkByObjIDReq extends BaseFStruct {

	// 用户ID
	public java.math.BigInteger iUserID;

	// 源端ID
	public byte[] oLeftID;

	// 宿端ID
	public byte[] oRightID;

	// 视图ID  OPTIONAL
	@Optional(value = 0)
	public java.math.BigInteger iViewID;

	public AsnEmsIfGetPhyLinkByObjIDReq() {
		super();
	}

	public AsnEmsIfGetPhyLinkByObjIDReq(final AsnEmsIfGetPhyLinkByObjIDReq other) {
		super();
		copy(other);
	}

}
