/*
 * A @NiClass response that holds an AsnSingleReturn result, the curPackage and totalPackage
 * counters, a minLevel, and an AsnNEStruList of entries.
 */
package com.huawei.trans.asn.base.module;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.common.AsnNEStruList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * curPackage and totalPackage start at BigInteger.ZERO while minLevel starts as null, so a new
	 * response has zero counters and no level.
	 */
	public BigInteger curPackage = BigInteger.ZERO;
	public BigInteger totalPackage = BigInteger.ZERO;
	public BigInteger minLevel;
	public AsnNEStruList neList = new AsnNEStruList();

	public AsnGetOpObjRsp() {
		// Do nothing.
	}

	public AsnGetOpObjRsp(AsnGetOpObjRsp copyMe) {
		copy(copyMe);
	}
}
