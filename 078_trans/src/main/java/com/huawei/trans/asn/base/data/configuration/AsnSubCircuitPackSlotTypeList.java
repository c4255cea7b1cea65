/*
 * A @NiClass list built on BaseFStructList whose elements are AsnSubCircuitPackSlotType records.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubCircuitPackSlotTypeList extends BaseFStructList<AsnSubCircuitPackSlotType> {
	private static final long serialVersionUID = 3109396117266009254L;

	public AsnSubCircuitPackSlotTypeList() {
		// Do nothing.
	}

	/**
	 * Fills the new list by passing copyMe to the inherited copy method, which defines how the
	 * elements are carried over.
	 */
	public AsnSubCircuitPackSlotTypeList(AsnSubCircuitPackSlotTypeList copyMe) {
		copy(copyMe);
	}
}
