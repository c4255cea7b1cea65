/*
 * A @NiClass record made of three ints: limitType, xclimitTypeValue and xcCount.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubrackXClimitInfo extends BaseFStruct {
	public int limitType;
	public int xclimitTypeValue;
	public int xcCount;

	public AsnSubrackXClimitInfo() {
		// Do nothing.
	}

	/**
	 * Hands copyMe to the inherited copy method, which decides what is copied.
	 */
	public AsnSubrackXClimitInfo(AsnSubrackXClimitInfo copyMe) {
		copy(copyMe);
	}
}
