/*
 * Typed list whose elements are AsnNodeTab records; the copy constructor fills a new list from an
 * existing one through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNodeInfoList extends BaseFStructList<AsnNodeTab> {

	private static final long serialVersionUID = 4050481009141340964L;

	public AsnNodeInfoList() {

	}

	public AsnNodeInfoList(AsnNodeInfoList value) {
		super();
		copy(value);
	}

}
