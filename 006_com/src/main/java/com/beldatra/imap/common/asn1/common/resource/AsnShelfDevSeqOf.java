/*
 * Typed list of sub-frame tables that serves as the optional frame node list of a shelf device
 * record.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubFrameTab;

public class AsnShelfDevSeqOf extends BaseFStructList<AsnSubFrameTab> {
	public AsnShelfDevSeqOf() {
		super();
	}

	public AsnShelfDevSeqOf(AsnShelfDevSeqOf other) {
		super();
		copy(other);
	}

	private static final long serialVersionUID = 1445229443555206711L;
}
