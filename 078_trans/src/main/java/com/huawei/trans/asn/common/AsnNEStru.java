/*
 * A @NiClass record made of an int neID and an optional AsnBoardStruList of BigInteger values.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnNEStru extends BaseFStruct {
	public int neID;
	/**
	 * Marked optional with value 16 and tag class 0; unlike the other list fields in these
	 * records, it is not created when the object is built and so starts as null.
	 */
	@Optional(value = 16, tagClass = 0)
	public AsnBoardStruList boardList;

	public AsnNEStru() {
		// Do nothing.
	}

	public AsnNEStru(AsnNEStru copyMe) {
		copy(copyMe);
	}
}
