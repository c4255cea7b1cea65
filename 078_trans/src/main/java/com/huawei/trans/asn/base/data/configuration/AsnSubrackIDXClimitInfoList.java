/*
 * A @NiClass list built on BaseFStructList whose elements are AsnSubrackIDXClimitInfo records.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubrackIDXClimitInfoList extends BaseFStructList<AsnSubrackIDXClimitInfo> {
	private static final long serialVersionUID = -5539408519722628014L;

	public AsnSubrackIDXClimitInfoList() {
		// Do nothing.
	}

	/**
	 * Passes copyMe to the inherited copy method, which defines how entries are carried over.
	 */
	public AsnSubrackIDXClimitInfoList(AsnSubrackIDXClimitInfoList copyMe) {
		copy(copyMe);
	}
}
