/*
 * Declares a list type of GroupAttr elements, used for groupList in GetUserAttrRsp; it has the
 * same element type as GetUserAttrRspSeqOf but is a separate class.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 获取用户属性响应Seq2
 */
public class GetUserAttrRspSeqOf2 extends BaseFStructList<GroupAttr> {
	private static final long serialVersionUID = -3523291079100150230L;

	/**
	 * 获取用户属性响应Seq2
	 * */
	public GetUserAttrRspSeqOf2(){}

	/**
	 * 获取用户属性响应Seq2
	 * */
	public GetUserAttrRspSeqOf2 ( GetUserAttrRspSeqOf2 foo ) {
		copy ( (BaseFStructList )foo );
	}
}
