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
public class AsnForwardFaultRecoverRptList extends
		BaseFStructList<AsnForwardFaultRecoverRptStrc> {

	private static final long serialVersionUID = 3870704201283408528L;

	/**
	 * The no-argument constructor leaves the list empty, so it can be filled element by element
	 * after it is created.
	 */
	public AsnForwardFaultRecoverRptList() {
	}

	/**
	 * Copy constructor; its contents come from copy(arg) in the base list, so how deep the copy
	 * goes depends on that method.
	 */
	public AsnForwardFaultRecoverRptList(AsnForwardFaultRecoverRptList arg) {
		copy(arg);
	}

}
