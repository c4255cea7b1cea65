/*
 * Typed list of distinguished resources, used as the topology filter of an alarm event query.
 * Copying delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

public class AsnOtherToSvrQryAlmEventReqSeqOf extends BaseFStructList<AsnDistinguishedResource> {
	private static final long serialVersionUID = -2201702969615454808L;

    public AsnOtherToSvrQryAlmEventReqSeqOf() { }
    public AsnOtherToSvrQryAlmEventReqSeqOf(AsnOtherToSvrQryAlmEventReqSeqOf arg) {
		copy(arg);
	}
};
