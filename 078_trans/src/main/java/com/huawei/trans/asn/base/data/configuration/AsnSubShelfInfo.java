/*
 * A @NiClass record for one sub-shelf, with two int IDs (neID and subShelfID) and five byte-array
 * text fields running from subShelfNO to subShelfMemo.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubShelfInfo extends BaseFStruct {
	public int neID;
	public int subShelfID;
	public byte[] subShelfNO;
	public byte[] subShelfPosition;
	public byte[] neName;
	public byte[] subShelfName;
	public byte[] subShelfMemo;

	public AsnSubShelfInfo() {
		// Do nothing.
	}

	/**
	 * Hands copyMe to the inherited copy method.
	 */
	public AsnSubShelfInfo(AsnSubShelfInfo copyMe) {
		copy(copyMe);
	}
}
