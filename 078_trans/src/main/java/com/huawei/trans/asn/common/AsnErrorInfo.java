/*
 * A @NiClass record that ties a BigInteger neID and slotID to an errCode.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnErrorInfo extends BaseFStruct {
	public BigInteger neID;
	public BigInteger slotID;
	/**
	 * errCode names the qasn AsnSingleReturn by its full name, which is a different type from the
	 * same-package AsnSingleReturn that AsnOneReturn resolves to.
	 */
	public com.huawei.network.qasn.asnutil.AsnSingleReturn errCode = new com.huawei.network.qasn.asnutil.AsnSingleReturn();

	public AsnErrorInfo() {
		// Do nothing.
	}

	public AsnErrorInfo(AsnErrorInfo copyMe) {
		copy(copyMe);
	}
}
