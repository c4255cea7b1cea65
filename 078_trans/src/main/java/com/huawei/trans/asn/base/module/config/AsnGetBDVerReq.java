/*
 * A @NiClass request that names userID, neID and slot as BigIntegers and gives bdVerType as a byte
 * array.
 */
package com.huawei.trans.asn.base.module.config;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetBDVerReq extends BaseFStruct {
	public BigInteger userID;
	public BigInteger neID;
	public BigInteger slot;
	public byte[] bdVerType;

	public AsnGetBDVerReq() {
		// Do nothing.
	}

	/**
	 * Builds the request by handing copyMe to the inherited copy method.
	 */
	public AsnGetBDVerReq(AsnGetBDVerReq copyMe) {
		copy(copyMe);
	}
}
