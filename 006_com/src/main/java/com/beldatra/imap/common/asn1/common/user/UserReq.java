/*
 * Request that pairs a session user ID, created non-null at construction, with an optional IP
 * address marked with index 4 and tag class 0.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * <p>
 * class for table UserReq.<br>
 * </p>
 */

@NiClass
public class UserReq extends BaseFStruct {
	public SessionUserID sessionUserID = new SessionUserID();

	@Optional(value = 4, tagClass = 0)
	public byte[] ipAddress;


	public UserReq() {
	}


	public UserReq(UserReq that) {
		this.copy(that);
	}

}
