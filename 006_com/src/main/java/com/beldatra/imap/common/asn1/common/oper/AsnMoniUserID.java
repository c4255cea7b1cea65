/*
 * Carries a user ID in bytes and, optionally, a list of server names given as byte arrays.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass()
public class AsnMoniUserID extends BaseFStruct {

	public byte[] strUserID;/* OCTET STRING */
	/**
	 * lstServerName is optional and has no initializer, so it is null when absent; check it before
	 * reading.
	 */
	@Optional(value = 16, tagClass = 0)
	public com.beldatra.imap.common.asn1.common.oper.AsnMoniUserIDSeqOf lstServerName;/* SEQUENCE OF */

	public AsnMoniUserID() {
	}

	public AsnMoniUserID(AsnMoniUserID t) {
		this.copy(t);
	}
}
