/*
 * Describes one returned item as a @NiClass record, with a BigInteger id that starts at zero, an
 * optional name and type, and a ret result.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnOneReturn extends BaseFStruct {
	public BigInteger id = BigInteger.ZERO;
	/**
	 * name and type are optional at values 0 and 1 under tag class 2, and both start as null.
	 */
	@Optional(value = 0, tagClass = 2)
	public byte[] name;
	@Optional(value = 1, tagClass = 2)
	public AsnResourceObjType type;
	/**
	 * ret resolves to the AsnSingleReturn in this package, because no import names the qasn
	 * AsnSingleReturn.
	 */
	public AsnSingleReturn ret = new AsnSingleReturn();

	public AsnOneReturn() {
		// Do nothing.
	}

	public AsnOneReturn(AsnOneReturn copyMe) {
		copy(copyMe);
	}

}
