/*
 * A @NiClass record built on BaseFStruct that carries three BigInteger fields: slotID, subSlotID
 * and subCircuitPackType.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSubCircuitPackSlotType extends BaseFStruct {
	public BigInteger slotID;
	public BigInteger subSlotID;
	public BigInteger subCircuitPackType;

	public AsnSubCircuitPackSlotType() {
		// Do nothing.
	}

	/**
	 * Builds the new record by handing copyMe to the inherited copy method, which decides what is
	 * carried over.
	 */
	public AsnSubCircuitPackSlotType(AsnSubCircuitPackSlotType copyMe) {
		copy(copyMe);
	}
}
