/*
 * A @NiClass list built on BaseFStructList whose element type is AsnSubrackInfo.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubrackInfoList extends BaseFStructList<AsnSubrackInfo> {
	private static final long serialVersionUID = 5124965756543521497L;

	public AsnSubrackInfoList() {
		// Do nothing.
	}

	/**
	 * Passes copyMe to the inherited copy method to fill the new list.
	 */
	public AsnSubrackInfoList(AsnSubrackInfoList copyMe) {
		copy(copyMe);
	}
}
