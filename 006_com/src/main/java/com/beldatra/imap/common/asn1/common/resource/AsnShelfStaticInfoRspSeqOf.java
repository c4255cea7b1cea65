/*
 * Typed list of shelf static info entries that fills the optional shelf list of the enumeration
 * response.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnShelfStaticInfoRspSeqOf extends BaseFStructList<AsnShelfStaticInfo> {
	public AsnShelfStaticInfoRspSeqOf() {
		super();
	}

	public AsnShelfStaticInfoRspSeqOf(AsnShelfStaticInfoRspSeqOf other) {
		super();
		copy(other);
	}

	private static final long serialVersionUID = -1695019773911550106L;
}
