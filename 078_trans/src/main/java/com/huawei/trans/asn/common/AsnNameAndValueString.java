/*
 * A @NiClass record that pairs a byte-array name with a byte-array value.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNameAndValueString extends BaseFStruct {
	public byte[] name;
	public byte[] value;

	public AsnNameAndValueString() {
		// Do nothing.
	}

	/**
	 * Hands copyMe to the inherited copy method.
	 */
	public AsnNameAndValueString(AsnNameAndValueString copyMe) {
		copy(copyMe);
	}
}
