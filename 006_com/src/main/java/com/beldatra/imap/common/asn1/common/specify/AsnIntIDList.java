/*
 * List of AsnIntID elements built on BaseFStructList; the copy constructor hands its argument to
 * the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnIntIDList extends BaseFStructList<AsnIntID> {

	private static final long serialVersionUID = -9023915883833900990L;

	public AsnIntIDList() {
	}

	public AsnIntIDList(AsnIntIDList pValue) {
		
		copy(pValue);
	}

}
