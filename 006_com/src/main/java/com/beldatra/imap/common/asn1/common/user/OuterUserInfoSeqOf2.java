/*
 * Declares a list of OperateAuthorityID elements, used for authorityList in OuterUserInfo; its
 * copy constructor delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class OuterUserInfoSeqOf2 extends BaseFStructList<OperateAuthorityID> {
	private static final long serialVersionUID = 8379048495235240134L;

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf2() {
	}

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf2(
			OuterUserInfoSeqOf2 foo) {
		copy((BaseFStructList) foo);
	}
}
