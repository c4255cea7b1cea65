/*
 * Typed list of AsnAddiInfo entries used as the optional extra-info list of a fault report; the
 * copy constructor uses the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

public class AsnSvrToCltFaultRptStrcSeqOf extends BaseFStructList<AsnAddiInfo> {

	private static final long serialVersionUID = 9208190182090473952L;

	public AsnSvrToCltFaultRptStrcSeqOf() {

	}

	public AsnSvrToCltFaultRptStrcSeqOf(AsnSvrToCltFaultRptStrcSeqOf value) {
		super();
		copy(value);
	}

}
