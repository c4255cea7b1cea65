/*
 * Typed list of AsnLinkTab entries that backs oLinkSet in AsnMapIfLoadLinksAck.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.license.AsnLinkTab;

public class AsnMapIfLoadLinksAckSeqOf extends BaseFStructList<AsnLinkTab>
{
	private static final long serialVersionUID = 5393155918299472796L;

	/**
	 * Starts as an empty list through super(), then calls copy(other) with the given list.
	 */
	public AsnMapIfLoadLinksAckSeqOf(AsnMapIfLoadLinksAckSeqOf other) {
		super();
		copy(other);
	}

	public AsnMapIfLoadLinksAckSeqOf() {
		return;
	}

}
