/*
 * Typed list of resource attribute tables that serves as the optional attribute list of shelf
 * static info.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;

public class AsnShelfStaticInfoSeqOf extends BaseFStructList<AsnResAttrTab> {
	public AsnShelfStaticInfoSeqOf() {
		super();
	}

	public AsnShelfStaticInfoSeqOf(AsnShelfStaticInfoSeqOf other) {
		super();
		copy(other);
	}

	private static final long serialVersionUID = -3835181232224932603L;
}
