/*
 * Typed list of AsnDistinguishedResource items behind the lstTopoOID field of AsnGetAlarmCountReq,
 * which creates it empty rather than leaving it null.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

public class AsnGetAlarmCountReqSeqOf extends
		BaseFStructList<AsnDistinguishedResource> {

	private static final long serialVersionUID = -434757203309585091L;

	public AsnGetAlarmCountReqSeqOf() {
	}

	public AsnGetAlarmCountReqSeqOf(AsnGetAlarmCountReqSeqOf arg) {
		copy(arg);
	}

}
