/*
 * Typed list of raw byte strings, one for each database field name that an optional alarm query
 * requests.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnOtherToSvrQryAlmOptionalReqSeqOf extends BaseFStructList<byte[]> {
	private static final long serialVersionUID = -3051513396776089936L;

    public AsnOtherToSvrQryAlmOptionalReqSeqOf() { }
    public AsnOtherToSvrQryAlmOptionalReqSeqOf(AsnOtherToSvrQryAlmOptionalReqSeqOf arg) {
		copy(arg);
	}
};
