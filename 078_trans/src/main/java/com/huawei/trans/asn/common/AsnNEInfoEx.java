/*
 * A @NiClass record for one entry that carries the ints dwdmNEID, neID and neType, the byte-array
 * names oneName, neName and neTypeName, and a boardListEx of AsnBoardStruEx records.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEInfoEx extends BaseFStruct {
	public int dwdmNEID;
	public byte[] oneName;
	public int neID;
	public byte[] neName;
	public int neType;
	public byte[] neTypeName;
	/**
	 * The board list is created when the record is built, so it is non-null on a new instance.
	 */
	public AsnBoardStruExList boardListEx = new AsnBoardStruExList();

	public AsnNEInfoEx() {
		// Do nothing.
	}

	public AsnNEInfoEx(AsnNEInfoEx copyMe) {
		copy(copyMe);
	}
}
