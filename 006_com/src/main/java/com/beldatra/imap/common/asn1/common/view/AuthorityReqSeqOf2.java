/*
 * Typed list of AsnPara entries that fills the optional paraList of AuthorityReq. The copy
 * constructor fills a new list from an existing one.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

/**
 * <p>
 * class for table AuthorityReqSeqOf2.<br>
 * </p>
 */

public class AuthorityReqSeqOf2 extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = -5455774815041228613L;

	public AuthorityReqSeqOf2() {
	}


	public AuthorityReqSeqOf2(AuthorityReqSeqOf2 that) {
		this.copy(that);
	}

}
