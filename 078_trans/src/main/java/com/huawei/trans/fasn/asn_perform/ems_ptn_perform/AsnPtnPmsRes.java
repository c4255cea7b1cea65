/*
 * Describes one resource on an NE. It holds a numeric neID, main type and subtype, byte-array
 * names and ID, and an optional list of extra attributes.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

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
	/**
	 * Optional and not created by the constructors, so it is null when a resource has no extra
	 * attributes; check it before iterating.
	 */
	@Optional(value = 0, tagClass = 2)
	public AsnPtnPmsExtParamList resExtAttrList;

	public AsnPtnPmsRes() {
	}

	public AsnPtnPmsRes(AsnPtnPmsRes other) {
		copy(other);
	}

}
