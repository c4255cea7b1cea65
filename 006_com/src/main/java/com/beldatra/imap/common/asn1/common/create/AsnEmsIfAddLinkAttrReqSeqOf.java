/*
 * List of AsnTopoObjAttrTab entries, used as lstAttr of AsnEmsIfAddLinkAttrReq. The copy
 * constructor calls the no-argument super() and then copy(obj).
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.other.AsnTopoObjAttrTab;

public class AsnEmsIfAddLinkAttrReqSeqOf extends BaseFStructList<AsnTopoObjAttrTab> {
	private static final long serialVersionUID = 6025944877938735706L;

	public AsnEmsIfAddLinkAttrReqSeqOf() {
		super();
	}

	public AsnEmsIfAddLinkAttrReqSeqOf(AsnEmsIfAddLinkAttrReqSeqOf obj) {
		super();
		copy(obj);
	}

}
