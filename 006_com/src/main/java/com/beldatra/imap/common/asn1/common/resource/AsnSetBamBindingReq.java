/*
 * Request that binds a user session to the BAM given by iBamID, with user name and password as
 * optional byte fields.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;

@NiClass
public class AsnSetBamBindingReq extends BaseFStruct {
	public AsnSetBamBindingReq() {
		super();
	}

	public AsnSetBamBindingReq(AsnSetBamBindingReq other) {
		super();
		copy(other);
	}
	/**
	 * 用户SessionID
	 */
	public SessionUserID sessionUserID = new SessionUserID();
	/**
	 * 要绑定的BAM标识
	 */
	public java.math.BigInteger iBamID;
	/**
	 * Optional field 0, the user name as raw bytes; the no-argument constructor leaves it null.
	 */
	@Optional(0)
	public byte[] strBamUserName;
	/**
	 * Optional field 1, the password as raw bytes; it is also null after the no-argument
	 * constructor.
	 */
	@Optional(1)
	public byte[] strBamPassWord;
}
