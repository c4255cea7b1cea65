/*
 * Typed list of AsnSimNode entries that backs oNodeSet in AsnMapIfDelNode.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSimNode;

public class AsnMapIfDelNodeSeqOf extends BaseFStructList<AsnSimNode>
{
	/**
	 * Fixed serialization id; keep it unchanged so that Java serialization stays compatible.
	 */
	private static final long serialVersionUID = -4245459478421630805L;

	public AsnMapIfDelNodeSeqOf(AsnMapIfDelNodeSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfDelNodeSeqOf() {
		return;
	}

}
