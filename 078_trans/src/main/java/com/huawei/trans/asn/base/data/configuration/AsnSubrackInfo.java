/*
 * Describes one subrack as a @NiClass record: the ints subrackID, subrackType and subrackXCSMode,
 * a byte-array name, a list of AsnSubrackXClimitInfo entries, and an optional subrackFIC.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSubrackInfo extends BaseFStruct {
	public int subrackID;
	public int subrackType;
	public byte[] subrackName;
	/**
	 * The list is created when the object is built, so it is non-null on a new instance.
	 */
	public AsnSubrackXClimitInfoList subrackXClimitInfoList = new AsnSubrackXClimitInfoList();
	public int subrackXCSMode;
	/**
	 * subrackFIC is the only field marked optional here, with value 4 and tag class 0.
	 */
	@Optional(value = 4, tagClass = 0)
	public byte[] subrackFIC;

	public AsnSubrackInfo() {
		// Do nothing.
	}

	public AsnSubrackInfo(AsnSubrackInfo copyMe) {
		copy(copyMe);
	}
}
