package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/** @brief <b>SEQUENCE OF SEQUENCE OF</b><br/>
 * <b>ASN.1 格式:</b>
 * <pre>
 * SEQ_OF_ITEM {
 * }
 * </pre>
 * <br/>
 */
public class AsnForwardFaultRptList extends BaseFStructList<AsnForwardFaultRptStrc>{

	/**
	 * serialVersionUID is fixed so that serialized lists still match across builds. Change it only
	 * if the old serialized form is meant to be rejected.
	 */
	private static final long serialVersionUID = -9181530390111587327L;

	public AsnForwardFaultRptList() {
	}

	public AsnForwardFaultRptList(AsnForwardFaultRptList arg) {
		copy(arg);
	}

}
