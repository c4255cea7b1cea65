/*
 * Typed list of AsnNodeIDTab entries that backs oNodeIDTabSet in AsnMapIfCutObjectReq. The copy
 * constructor starts from an empty list and then calls copy(other).
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeIDTab;

public class AsnMapIfCutObjectReqSeqOf1 extends BaseFStructList<AsnNodeIDTab>
{
	private static final long serialVersionUID = -6970949107138789768L;

	public AsnMapIfCutObjectReqSeqOf1(AsnMapIfCutObjectReqSeqOf1 other) {
		super();
		copy(other);
	}

	public AsnMapIfCutObjectReqSeqOf1() {
		return;
	}

}
