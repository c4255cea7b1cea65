/*
 * The main and sub type numbers of a resource, in the same form as the resMainType and resSubType
 * fields of AsnPtnPmsRes. Both start null.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnPmsResType extends BaseFStruct {
	public BigInteger mainType;
	public BigInteger subType;

	public AsnPtnPmsResType() {
		super();
	}

	public AsnPtnPmsResType(AsnPtnPmsResType arg) {
		copy(arg);
	}
}
