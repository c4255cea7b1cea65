/*
 * Typed list of AsnDistinguishedResource entries used as the optional delete list of
 * UserUnManageableChangeRpt. It shares its element type with UserUnManageableChangeRptSeqOf but is
 * a distinct class.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

/**
 * <p>
 * class for table UserUnManageableChangeRptSeqOf1.<br>
 * </p>
 */

public class UserUnManageableChangeRptSeqOf1 extends BaseFStructList<AsnDistinguishedResource> {
	private static final long serialVersionUID = 7203940574926600942L;

	public UserUnManageableChangeRptSeqOf1() {}


	public UserUnManageableChangeRptSeqOf1(UserUnManageableChangeRptSeqOf1 that) {
		this.copy(that);
	}

}
