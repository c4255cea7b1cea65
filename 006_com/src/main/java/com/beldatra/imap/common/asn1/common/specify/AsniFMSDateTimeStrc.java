/*
 * Date and time held as six separate BigInteger fields, from year down to second, each null until
 * set.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsniFMSDateTimeStrc extends BaseFStruct {
	/**
	 * Nothing here checks ranges, so month, day or hour values outside calendar limits are stored
	 * exactly as given.
	 */
	public BigInteger sYear;
	public BigInteger cMonth;
	public BigInteger cDay;
	public BigInteger cHour;
	public BigInteger cMinute;
	public BigInteger cSecond;


	public AsniFMSDateTimeStrc() {
	}

	public AsniFMSDateTimeStrc(AsniFMSDateTimeStrc pValue) {
		copy(pValue);
	}
}
