/*
 * A @NiClass list built on BaseFStructList whose element type is AsnSubShelfInfo.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubShelfInfoVector extends BaseFStructList<AsnSubShelfInfo> {
	private static final long serialVersionUID = 2921693920554449601L;

	public AsnSubShelfInfoVector() {
		// Do nothing.
	}

	/**
	 * Passes copyMe to the inherited copy method, which decides how elements are copied.
	 */
	public AsnSubShelfInfoVector(AsnSubShelfInfoVector copyMe) {
		copy(copyMe);
	}
}
