/*
 * A @NiClass request that carries userID, functionID and sortBy, an optional filterBaordName and
 * clientCapacity, and a manageDomain list of type AsnNEIDList.
 */
package com.huawei.trans.asn.base.module;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjReq extends BaseFStruct {
	public BigInteger userID;
	public BigInteger functionID;
	public BigInteger sortBy;
	/**
	 * filterBaordName and clientCapacity are the only fields marked optional, at values 0 and 1
	 * under tag class 2, and both start as null.
	 */
	@Optional(value = 0, tagClass = 2)
	public byte[] filterBaordName;
	@Optional(value = 1, tagClass = 2)
	public BigInteger clientCapacity;
	/**
	 * manageDomain is created when the request is built, so it is non-null on a new instance.
	 */
	public AsnNEIDList manageDomain = new AsnNEIDList();

	public AsnGetOpObjReq() {
		// Do nothing.
	}

	public AsnGetOpObjReq(AsnGetOpObjReq copyMe) {
		copy(copyMe);
	}
}
