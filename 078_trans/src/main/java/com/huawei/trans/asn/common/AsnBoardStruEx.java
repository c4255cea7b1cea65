/*
 * A @NiClass record that pairs an int boardId with a byte-array boardName.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBoardStruEx extends BaseFStruct {
	public int boardId;
	public byte[] boardName;

	public AsnBoardStruEx() {
		// Do nothing.
	}

	/**
	 * Passes copyMe to the inherited copy method.
	 */
	public AsnBoardStruEx(AsnBoardStruEx copyMe) {
		copy(copyMe);
	}
}
