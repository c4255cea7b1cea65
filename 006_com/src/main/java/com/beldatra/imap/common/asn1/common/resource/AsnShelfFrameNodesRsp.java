/*
 * Response to browsing the frame nodes of a shelf: a result code plus a list of resource DNs that
 * starts as a newly created object.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.refresh.AsnResDNList;

/**
 * 浏览Shelf对应的Frame节点的响应消息
 **/
@NiClass
public class AsnShelfFrameNodesRsp extends BaseFStruct {
	public AsnShelfFrameNodesRsp() {
		super();
	}

	public AsnShelfFrameNodesRsp(AsnShelfFrameNodesRsp other) {
		super();
		copy(other);
	}
	/**
	 * 返回结果
	 */
	public java.math.BigInteger result;
	public AsnResDNList nodeResDNLst = new AsnResDNList();
}
