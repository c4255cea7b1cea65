/*
 * Typed list of AsnResourceReq items used as lstRes in AsnGetResRelationResResp. The copy
 * constructor fills the new list from arg through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

public class AsnGetResRelationResRespSeqOf extends
		BaseFStructList<AsnResourceReq> {

	private static final long serialVersionUID = 2717298975443755324L;

	public AsnGetResRelationResRespSeqOf() {
	}

	public AsnGetResRelationResRespSeqOf(AsnGetResRelationResRespSeqOf arg) {
		copy(arg);
	}

}
