/*
 * Typed list of AsnRelativeResource items for the optional reslist of AsnGetResourceSonsRsp. That
 * field has no initializer, so it is null until a list is assigned.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnRelativeResource;

public class AsnGetResourceSonsRspSeqOf extends BaseFStructList<AsnRelativeResource>{

	private static final long serialVersionUID = 3236675670772932200L;

	public AsnGetResourceSonsRspSeqOf() {
	}

	public AsnGetResourceSonsRspSeqOf(AsnGetResourceSonsRspSeqOf arg) {
		copy(arg);
	}

}
