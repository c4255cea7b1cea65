/*
 * Enumerated period type stored as a plain int value, with constants 0 to 4 for ALL, THIRTYSECOND,
 * THIRTYCENT, USERSET and USERSET2.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnRMONHistoryType extends BaseFStructEnum {
	public int value;
	public static final int ALL = 0;
	public static final int THIRTYSECOND = 1;
	public static final int THIRTYCENT = 2;
	public static final int USERSET = 3;
	public static final int USERSET2 = 4;
	
	/**
	 * Leaves value at 0, which equals ALL.
	 */
	public AsnPtnRMONHistoryType() {
	}

	/**
	 * Stores the given int without any range check, so for example 7 is kept even though no
	 * constant defines it.
	 */
	public AsnPtnRMONHistoryType(int value) {
		this.value = value;
	}

	public AsnPtnRMONHistoryType(AsnPtnRMONHistoryType other) {
		copy(other);
	}

}
