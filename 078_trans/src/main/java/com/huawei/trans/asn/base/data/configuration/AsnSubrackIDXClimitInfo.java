/*
 * A @NiClass record that pairs a BigInteger subrackID with a list of AsnSubrackXClimitInfo
 * entries.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSubrackIDXClimitInfo extends BaseFStruct {
	public BigInteger subrackID;
	/**
	 * The list is created when the object is built, so it is non-null on a new record.
	 */
	public AsnSubrackXClimitInfoList subrackXClimitInfoList = new AsnSubrackXClimitInfoList();

	public AsnSubrackIDXClimitInfo() {
		// Do nothing.
	}

	public AsnSubrackIDXClimitInfo(AsnSubrackIDXClimitInfo copyMe) {
		copy(copyMe);
	}
}
