/*
 * A @NiClass response shaped like AsnGetOpObjRsp, except that its entries are held in an
 * AsnNEInfoExList and its result is named as the qasn AsnSingleReturn.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjNMRsp extends BaseFStruct {
	public com.huawei.network.qasn.asnutil.AsnSingleReturn result = new com.huawei.network.qasn.asnutil.AsnSingleReturn();
	/**
	 * Both package counters start at zero and minLevel starts as null.
	 */
	public BigInteger curPackage = BigInteger.ZERO;
	public BigInteger totalPackage = BigInteger.ZERO;
	public BigInteger minLevel;
	public AsnNEInfoExList neInfoList = new AsnNEInfoExList();

	public AsnGetOpObjNMRsp() {
		// Do nothing.
	}

	public AsnGetOpObjNMRsp(AsnGetOpObjNMRsp copyMe) {
		copy(copyMe);
	}
}
