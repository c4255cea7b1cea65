/*
 * Typed list of OperateAuthorityID entries that fills the optional authorityList of AuthorityReq.
 * The copy constructor fills a new list from an existing one.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.OperateAuthorityID;

/**
 * <p>
 * class for table AuthorityReqSeqOf1.<br>
 * </p>
 */

public class AuthorityReqSeqOf1 extends BaseFStructList<OperateAuthorityID> {
	private static final long serialVersionUID = 3298704406108154143L;

	public AuthorityReqSeqOf1() {
	}


	public AuthorityReqSeqOf1(AuthorityReqSeqOf1 that) {
		this.copy(that);
	}

}
