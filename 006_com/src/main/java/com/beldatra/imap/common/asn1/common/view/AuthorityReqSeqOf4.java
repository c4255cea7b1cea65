/*
 * Typed list of plain BigInteger values, not structures, used as the optional manageableGroupList
 * of AuthorityReq.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * <p>
 * class for table AuthorityReqSeqOf4.<br>
 * </p>
 */

public class AuthorityReqSeqOf4 extends BaseFStructList<BigInteger> {
	private static final long serialVersionUID = -6724510527912374136L;

	public AuthorityReqSeqOf4() {
	}


	public AuthorityReqSeqOf4(AuthorityReqSeqOf4 that) {
		this.copy(that);
	}

}
