/*
 * Typed list of AsnDistinguishedResource entries used as the optional add list of
 * UserUnManageableChangeRpt. It shares its element type with UserUnManageableChangeRptSeqOf1 but
 * is a distinct class.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

/**
 * <p>
 * class for table UserUnManageableChangeRptSeqOf.<br>
 * </p>
 */

public class UserUnManageableChangeRptSeqOf extends BaseFStructList<AsnDistinguishedResource> {
	private static final long serialVersionUID = -501326990868084198L;

	public UserUnManageableChangeRptSeqOf() {}


	public UserUnManageableChangeRptSeqOf(UserUnManageableChangeRptSeqOf that) {
		this.copy(that);
	}

}
