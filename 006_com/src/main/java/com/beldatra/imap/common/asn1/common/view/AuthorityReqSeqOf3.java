/*
 * Typed list of LoginUserInfo entries that fills the optional loginUserInfoList of AuthorityReq.
 * The copy constructor fills a new list from another.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LoginUserInfo;

/**
 * <p>
 * class for table AuthorityReqSeqOf3.<br>
 * </p>
 */

public class AuthorityReqSeqOf3 extends BaseFStructList<LoginUserInfo> {
	private static final long serialVersionUID = 625629269910224038L;

	public AuthorityReqSeqOf3() {
	}


	public AuthorityReqSeqOf3(AuthorityReqSeqOf3 that) {
		this.copy(that);
	}

}
