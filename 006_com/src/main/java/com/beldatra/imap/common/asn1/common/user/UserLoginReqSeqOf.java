/*
 * Typed list of AsnPara entries that forms the optional paraList of UserLoginReq. The copy
 * constructor fills a new list from an existing one.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

/**
 * <p>
 * class for table UserLoginReqSeqOf.<br>
 * </p>
 */

public class UserLoginReqSeqOf extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = -3374481096743341799L;

	public UserLoginReqSeqOf() {}


	public UserLoginReqSeqOf(UserLoginReqSeqOf that) {
		this.copy(that);
	}

}
