/*
 * Typed list of AddressControlList entries that fills the optional acl field of AuthorityReq. The
 * copy constructor fills a new list from another.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AddressControlList;

/**
 * <p>
 * class for table AuthorityReqSeqOf.<br>
 * </p>
 */

public class AuthorityReqSeqOf extends BaseFStructList<AddressControlList> {
	private static final long serialVersionUID = 4972172238433873628L;

	public AuthorityReqSeqOf() {}


	public AuthorityReqSeqOf(AuthorityReqSeqOf that) {
		this.copy(that);
	}

}
