/*
 * Declares a list type of OperateAuthorityID elements, used for authorityList in GetUserAttrRsp;
 * the copy constructor hands its source to the inherited BaseFStructList copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 获取用户属性响应Seq3
 */
public class GetUserAttrRspSeqOf3 extends BaseFStructList<OperateAuthorityID> {
	private static final long serialVersionUID = -495319918940868040L;

	/**
	 * 获取用户属性响应Seq3
	 * */
	public GetUserAttrRspSeqOf3(){}

	/**
	 * 获取用户属性响应Seq3
	 * */
	public GetUserAttrRspSeqOf3 ( GetUserAttrRspSeqOf3 foo ) {
		copy ( (BaseFStructList )foo );
	}
}
