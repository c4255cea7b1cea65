/*
 * Typed list of AsnNodeIDTab entries that backs oNodeIDSet in AsnMapIfCopyObjectReq.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeIDTab;

public class AsnMapIfCopyObjectReqSeqOf1 extends BaseFStructList<AsnNodeIDTab>
{
	private static final long serialVersionUID = 2518853068801119267L;

	/**
	 * Starts as an empty list through super(), then calls copy(other).
	 */
	public AsnMapIfCopyObjectReqSeqOf1(AsnMapIfCopyObjectReqSeqOf1 other) {
		super();
		copy(other);
	}

	public AsnMapIfCopyObjectReqSeqOf1() {
		return;
	}

}
