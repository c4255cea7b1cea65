/*
 * Declares a list type of AddressControlList elements on BaseFStructList, used for the acl member
 * of GetUserAttrRsp.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AddressControlList;

/**
 * 获取用户属性响应Seq1
 */
public class GetUserAttrRspSeqOf1 extends BaseFStructList<AddressControlList> {
	/**
	 * Fixed serialization version; changing it stops previously serialized instances from reading
	 * back.
	 */
	private static final long serialVersionUID = 2992205483336917846L;

	/**
	 * 获取用户属性响应Seq1
	 * */
	public GetUserAttrRspSeqOf1(){}

	/**
	 * 获取用户属性响应Seq1
	 * */
	public GetUserAttrRspSeqOf1 ( GetUserAttrRspSeqOf1 foo ) {
		copy ( (BaseFStructList )foo );
	}
}
