/*
 * Typed list whose elements are AsnNodeInfo records; the copy constructor fills a new list through
 * the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNodeList extends BaseFStructList<AsnNodeInfo> {

	private static final long serialVersionUID = -242022328333472626L;

	public AsnNodeList() {
	}

	public AsnNodeList(AsnNodeList value) {
		super();
		copy(value);
	}

}
