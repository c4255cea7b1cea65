/*
 * Typed list of AsnFuncTypeQryResultStruct entries that forms the result list of
 * AsnSvrToCltFuncTypeQryResultStruct; it is copied through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.update.AsnFuncTypeQryResultStruct;

public class AsnSvrToCltFuncTypeQryResultStructSeqOf extends
		BaseFStructList<AsnFuncTypeQryResultStruct> {

	private static final long serialVersionUID = 6892774153201908143L;

	public AsnSvrToCltFuncTypeQryResultStructSeqOf() {

	}

	public AsnSvrToCltFuncTypeQryResultStructSeqOf(
			AsnSvrToCltFuncTypeQryResultStructSeqOf value) {
		super();
		copy(value);
	}

}
