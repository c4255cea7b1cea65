/*
 * A @NiClass request with the same fields and optional markings as AsnGetOpObjReq: userID,
 * functionID, sortBy, an optional filterBaordName and clientCapacity, and a manageDomain list of
 * type AsnNEIDList.
 */
package com.huawei.trans.asn.common;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjNMReq extends BaseFStruct {
	public BigInteger userID;
	public BigInteger functionID;
	public BigInteger sortBy;
	/**
	 * The only optional fields are at values 0 and 1 under tag class 2, and both start as null.
	 */
	@Optional(value = 0, tagClass = 2)
	public byte[] filterBaordName;
	@Optional(value = 1, tagClass = 2)
	public BigInteger clientCapacity;
	public AsnNEIDList manageDomain = new AsnNEIDList();

	public AsnGetOpObjNMReq() {
		// Do nothing.
	}

	public AsnGetOpObjNMReq(AsnGetOpObjNMReq copyMe) {
		copy(copyMe);
	}
}
