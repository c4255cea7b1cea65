/*
 * Request that binds a list of distinguished resources to the user given by iUserID.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetResRelationReq extends BaseFStruct {
	/**
	 * lstRes starts as a new list, while iUserID stays null until assigned.
	 */
	public AsnSetResRelationReq() {
		super();
	}

	public AsnSetResRelationReq(AsnSetResRelationReq other) {
		super();
		copy(other);
	}
	/**
	 * 用户ID
	 */
	public java.math.BigInteger iUserID;
	/**
	 * 需要绑定的资源列表
	 */
	public AsnSetResRelationReqSeqOf lstRes = new AsnSetResRelationReqSeqOf();
}
