/*
 * Typed list of AsnAddiInfo entries that forms the addiInfoList of AsnSvrToCltUpdateAddiInfo; the
 * copy constructor uses the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

public class AsnSvrToCltUpdateAddiInfoSeqOf extends
		BaseFStructList<AsnAddiInfo> {

	private static final long serialVersionUID = -7433060094799267472L;

	public AsnSvrToCltUpdateAddiInfoSeqOf() {

	}

	public AsnSvrToCltUpdateAddiInfoSeqOf(AsnSvrToCltUpdateAddiInfoSeqOf value) {
		super();
		copy(value);
	}

}
