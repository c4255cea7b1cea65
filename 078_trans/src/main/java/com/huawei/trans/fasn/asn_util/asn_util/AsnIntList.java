/*
 * Ordered list of BigInteger values; AsnNEIDList has the same shape.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnIntList
 */
@NiClass
public class AsnIntList extends BaseFStructList<BigInteger> {

	/**
	 * Fixed serialization version; keep it unchanged for compatibility.
	 */
	private static final long serialVersionUID = 377090224646935017L;

	public AsnIntList() {
	}

	public AsnIntList(AsnIntList that) {
		super();
		copy(that);
	}
}
