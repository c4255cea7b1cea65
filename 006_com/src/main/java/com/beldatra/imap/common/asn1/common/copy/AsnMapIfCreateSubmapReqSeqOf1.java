/*
 * Typed list of AsnNodeIDTab entries that backs oNodeIDSet in AsnMapIfCreateSubmapReq.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeIDTab;

public class AsnMapIfCreateSubmapReqSeqOf1 extends BaseFStructList<AsnNodeIDTab>
{
	/**
	 * Fixed Java serialization id. Changing it stops instances that were serialized earlier from
	 * being read back.
	 */
	private static final long serialVersionUID = -2674346112534607131L;

	public AsnMapIfCreateSubmapReqSeqOf1(AsnMapIfCreateSubmapReqSeqOf1 other) {
		super();
		copy(other);
	}

	public AsnMapIfCreateSubmapReqSeqOf1() {
		return;
	}
	
}
