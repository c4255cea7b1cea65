/*
 * Declares a list type of GroupAttr elements on BaseFStructList, used for manageableGroup in
 * GetUserAttrRsp; the copy constructor passes its source to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 获取用户属性响应Seq
 */
public class GetUserAttrRspSeqOf extends BaseFStructList<GroupAttr> {
	private static final long serialVersionUID = -7058882134557710589L;

	/**
	 * 获取用户属性响应Seq
	 * */
	public GetUserAttrRspSeqOf(){}

	/**
	 * 获取用户属性响应Seq
	 * */
	public GetUserAttrRspSeqOf ( GetUserAttrRspSeqOf foo ) {
		copy ( (BaseFStructList )foo );
	}
}
