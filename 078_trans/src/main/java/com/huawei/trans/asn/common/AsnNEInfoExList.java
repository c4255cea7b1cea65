/*
 * A @NiClass list built on BaseFStructList whose elements are AsnNEInfoEx records.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEInfoExList extends BaseFStructList<AsnNEInfoEx> {
	private static final long serialVersionUID = -4535686058624383124L;

	public AsnNEInfoExList() {
		// Do nothing.
	}

	/**
	 * Fills the new list by passing copyMe to the inherited copy method.
	 */
	public AsnNEInfoExList(AsnNEInfoExList copyMe) {
		copy(copyMe);
	}
}
