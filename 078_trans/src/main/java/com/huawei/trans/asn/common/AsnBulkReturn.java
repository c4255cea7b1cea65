/*
 * A @NiClass list built on BaseFStructList that collects AsnOneReturn entries.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBulkReturn extends BaseFStructList<AsnOneReturn> {
	private static final long serialVersionUID = 5869027077584025019L;

	public AsnBulkReturn() {
		// Do nothing.
	}

	/**
	 * Fills the new list by handing copyMe to the inherited copy method.
	 */
	public AsnBulkReturn(AsnBulkReturn copyMe) {
		copy(copyMe);
	}
}
