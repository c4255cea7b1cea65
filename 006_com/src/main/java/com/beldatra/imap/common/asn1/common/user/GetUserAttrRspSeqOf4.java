/*
 * Declares a list type of OperateAuthorityID elements, used for groupAuthorityList in
 * GetUserAttrRsp; it has the same element type as GetUserAttrRspSeqOf3 but is a separate class.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 获取用户属性响应Seq4
 */
public class GetUserAttrRspSeqOf4 extends BaseFStructList<OperateAuthorityID> {
	private static final long serialVersionUID = 6133944661094023016L;

	/**
	 * 获取用户属性响应Seq4
	 * */
	public GetUserAttrRspSeqOf4(){}

	/**
	 * 获取用户属性响应Seq4
	 * */
	public GetUserAttrRspSeqOf4 ( GetUserAttrRspSeqOf4 foo ) {
		copy ( (BaseFStructList )foo );
	}
}
