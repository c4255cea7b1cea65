/*
 * A @NiClass list built on BaseFStructList whose elements are AsnBoardStruEx records.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBoardStruExList extends BaseFStructList<AsnBoardStruEx> {
	private static final long serialVersionUID = 7937912983622444948L;

	public AsnBoardStruExList() {
		// Do nothing.
	}

	/**
	 * Fills the new list by passing copyMe to the inherited copy method.
	 */
	public AsnBoardStruExList(AsnBoardStruExList copyMe) {
		copy(copyMe);
	}
}
