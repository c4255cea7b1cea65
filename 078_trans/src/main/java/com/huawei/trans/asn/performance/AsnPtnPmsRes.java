/*
 * One resource of an element: the element ID, resource names and ID as byte arrays, and main and
 * sub type numbers.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPtnPmsRes extends BaseFStruct {
	public BigInteger neID;
	public byte[] tdtName;
	public byte[] resID;
	public byte[] resName;
	public BigInteger resMainType;
	public BigInteger resSubType;

	@Optional(value=0, tagClass=2)
	public AsnPtnPmsExtParamList resExtAttrList;

	public AsnPtnPmsRes() {
		super();
	}

	public AsnPtnPmsRes(AsnPtnPmsRes arg) {
		copy(arg);
	}
}
