/*
 * Declares a list of ManagableAuthorityID elements, used for managableAuthorityList in
 * OuterUserInfo; its copy constructor delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class OuterUserInfoSeqOf3 extends BaseFStructList<ManagableAuthorityID> {
	private static final long serialVersionUID = 3239597227729339380L;

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf3() {
	}

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf3(
			OuterUserInfoSeqOf3 foo) {
		copy((BaseFStructList) foo);
	}
}
