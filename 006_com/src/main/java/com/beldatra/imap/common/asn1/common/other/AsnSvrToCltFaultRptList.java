/*
 * Typed list of AsnSvrToCltFaultRptStrc records; it serves as the item list of
 * AsnSvrToCltQryRespStruct and is copied through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSvrToCltFaultRptList extends BaseFStructList<AsnSvrToCltFaultRptStrc> {

	private static final long serialVersionUID = -2880594626861650405L;

	public AsnSvrToCltFaultRptList() {

	}

	public AsnSvrToCltFaultRptList(AsnSvrToCltFaultRptList value) {
		super();
		copy(value);
	}

}
