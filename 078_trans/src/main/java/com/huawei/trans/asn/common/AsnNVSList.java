/*
 * A @NiClass list built on BaseFStructList whose elements are AsnNameAndValueString pairs.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNVSList extends BaseFStructList<AsnNameAndValueString> {
	private static final long serialVersionUID = -1253727424596085445L;

	public AsnNVSList() {
		// Do nothing.
	}

	/**
	 * Fills the new list by passing copyMe to the inherited copy method.
	 */
	public AsnNVSList(AsnNVSList copyMe) {
		copy(copyMe);
	}
}
