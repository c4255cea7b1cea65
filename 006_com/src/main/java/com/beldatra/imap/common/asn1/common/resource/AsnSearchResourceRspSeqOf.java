/*
 * Typed list of distinguished resources that serves as the found-resource list in the search
 * response; it adds only constructors and a serial version id to its list base.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

public class AsnSearchResourceRspSeqOf extends
		BaseFStructList<AsnDistinguishedResource> {
	public AsnSearchResourceRspSeqOf() {
		super();
	}

	public AsnSearchResourceRspSeqOf(AsnSearchResourceRspSeqOf other) {
		super();
		copy(other);
	}

	private static final long serialVersionUID = -8837741953742209162L;
}
