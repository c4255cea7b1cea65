/*
 * Typed list of AsnSvrToCltUpdateAddiInfo records, each holding its own serial-number and
 * extra-info lists; it is copied through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSvrToCltUpdateAddiInfoInform extends
		BaseFStructList<AsnSvrToCltUpdateAddiInfo> {

	private static final long serialVersionUID = 1146000715344358421L;

	public AsnSvrToCltUpdateAddiInfoInform() {

	}

	public AsnSvrToCltUpdateAddiInfoInform(AsnSvrToCltUpdateAddiInfoInform value) {
		super();
		copy(value);
	}

}
