/*
 * Typed list of AsnPara entries, used as the optional lstNameValueReserve of AsnCheckUserReq, with
 * a fixed serialization version.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class AsnCheckUserReqSeqOf extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = -2854288217925751831L;

	public AsnCheckUserReqSeqOf() {
    }
    public AsnCheckUserReqSeqOf(AsnCheckUserReqSeqOf other) {
    	copy(other);
    }
}
