/*
 * Report about one user. It carries a style code, the user ID and two optional lists of
 * AsnDistinguishedResource entries, one for added rights and one for deleted rights.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * class for table UserUnManageableChangeRpt.<br>
 * </p>
 */

@NiClass
public class UserUnManageableChangeRpt extends BaseFStruct {
	public BigInteger iStyle;

	public BigInteger iUserID;

	@Optional(0)
	public UserUnManageableChangeRptSeqOf oAddUnManageableRightList;

	/**
	 * Uses a separate list class from the add list, although both hold the same element type.
	 */
	@Optional(1)
	public UserUnManageableChangeRptSeqOf1 oDelUnManageableRightList;


	public UserUnManageableChangeRpt() {}


	public UserUnManageableChangeRpt(UserUnManageableChangeRpt that) {
		this.copy(that);
	}

}
