/*
 * Typed list of AsnDetailDevProperty entries that backs oDevPropertySet in
 * AsnMapIfGetDevPropertyAck.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.ems.AsnDetailDevProperty;

public class AsnMapIfGetDevPropertyAckSeqOf extends BaseFStructList<AsnDetailDevProperty>
{
	private static final long serialVersionUID = -2351203363209550103L;

	/**
	 * Starts as an empty list through super(), then calls copy(other) with the given list.
	 */
	public AsnMapIfGetDevPropertyAckSeqOf(AsnMapIfGetDevPropertyAckSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfGetDevPropertyAckSeqOf() {
		return;
	}

}
