/*
 * Declares a list of AddressControlList elements, used for acl in OuterUserInfo, with an empty
 * constructor and a copy constructor that hands the source to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AddressControlList;

public class OuterUserInfoSeqOf extends
		BaseFStructList<AddressControlList> {
	private static final long serialVersionUID = -2183800085154296270L;

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf() {
	}

	/**
	 * 序列
	 * */
	public OuterUserInfoSeqOf(
			OuterUserInfoSeqOf foo) {
		copy((BaseFStructList) foo);
	}
}
