/*
 * A @NiClass list built on BaseFStructList whose elements are AsnNEStru records.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEStruList extends BaseFStructList<AsnNEStru> {
	private static final long serialVersionUID = 5757456140912841788L;

	public AsnNEStruList() {
		// Do nothing.
	}

	/**
	 * Passes copyMe to the inherited copy method.
	 */
	public AsnNEStruList(AsnNEStruList copyMe) {
		copy(copyMe);
	}
}
