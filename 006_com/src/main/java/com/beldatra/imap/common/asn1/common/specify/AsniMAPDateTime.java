/*
 * Date and time as six required BigInteger fields, year through second, plus an optional week
 * field.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsniMAPDateTime extends BaseFStruct {
	public BigInteger year;
	public BigInteger month;
	public BigInteger day;
	public BigInteger hour;
	public BigInteger minute;
	public BigInteger second;
	/**
	 * week is the only optional field here and carries index 2 rather than 0; it stays null unless
	 * assigned.
	 */
	@Optional(2)
	public BigInteger week;

	public AsniMAPDateTime() {
	}

	public AsniMAPDateTime(AsniMAPDateTime pValue) {
		copy(pValue);
	}
}
