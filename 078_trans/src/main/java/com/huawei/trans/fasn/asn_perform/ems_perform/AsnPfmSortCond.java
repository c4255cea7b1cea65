/*
 * Holds one sort condition as two numeric fields, sortType and ascend, both null until assigned;
 * the copy constructor fills them through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmSortCond extends BaseFStruct {
	public BigInteger sortType;
	public BigInteger ascend;

	public AsnPfmSortCond() {
	}

	public AsnPfmSortCond(AsnPfmSortCond other) {
		copy(other);
	}

}
