/*
 * A @NiClass list of AsnContent lists, so each element is itself a list of AsnField entries.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnContentSQ extends BaseFStructList<AsnContent> {
	private static final long serialVersionUID = -8221335806438167547L;

	public AsnContentSQ() {
		// Do nothing.
	}

	/**
	 * Fills the new list by passing copyMe to the inherited copy method.
	 */
	public AsnContentSQ(AsnContentSQ copyMe) {
		copy(copyMe);
	}
}
