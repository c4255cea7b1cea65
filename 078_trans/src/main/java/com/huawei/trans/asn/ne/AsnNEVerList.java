/*
 * List of BigInteger NE version numbers, sent as neVerList in AsnGetNETypeReq and filled from
 * another list by the copy constructor.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEVerList extends BaseFStructList<BigInteger> {
	private static final long serialVersionUID = -8323991693662047872L;

	public AsnNEVerList() {
	}

	public AsnNEVerList(AsnNEVerList arg) {
		copy(arg);
	}
}
