/*
 * This request is itself a list of BigInteger values rather than a struct wrapping one, so callers
 * add entries to it directly.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnEmsIfCheckDevExistReq extends BaseFStructList<BigInteger> {
	 
	private static final long serialVersionUID = -8989393414801478924L;

	public AsnEmsIfCheckDevExistReq() {
		super();
	}

	public AsnEmsIfCheckDevExistReq(AsnEmsIfCheckDevExistReq obj) {
		super();
		copy(obj);
	}

}
