/*
 * Typed list of distinguished resources that carries the resources to bind in the resource
 * relation request; it adds only constructors and a serial version id.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

public class AsnSetResRelationReqSeqOf extends
		BaseFStructList<AsnDistinguishedResource> {
	public AsnSetResRelationReqSeqOf() {
		super();
	}

	public AsnSetResRelationReqSeqOf(AsnSetResRelationReqSeqOf other) {
		super();
		copy(other);
	}

	private static final long serialVersionUID = -8477164040881177409L;
}
