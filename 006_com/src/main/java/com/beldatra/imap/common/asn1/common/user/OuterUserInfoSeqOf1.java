/*
 * Declares a list of GroupAttr elements, used for groupList in OuterUserInfo; its copy constructor
 * delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class OuterUserInfoSeqOf1 extends BaseFStructList<GroupAttr> {
	private static final long serialVersionUID = 23233971715726286L;

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf1() {
	}

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf1(
			OuterUserInfoSeqOf1 foo) {
		copy((BaseFStructList) foo);
	}
}
