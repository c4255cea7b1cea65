/*
 * A @NiClass list built on BaseFStructList whose elements are AsnSubrackXClimitInfo records.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubrackXClimitInfoList extends BaseFStructList<AsnSubrackXClimitInfo> {
	private static final long serialVersionUID = -8117804358691934492L;

	public AsnSubrackXClimitInfoList() {
		// Do nothing.
	}

	/**
	 * Fills the new list by passing copyMe to the inherited copy method.
	 */
	public AsnSubrackXClimitInfoList(AsnSubrackXClimitInfoList copyMe) {
		copy(copyMe);
	}
}
