/*
 * Date and time split into six BigInteger fields, from year down to second; none has an
 * initializer, so each is null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnDateTimeType
 */
@NiClass
public class AsnDateTimeType extends BaseFStruct {

	public BigInteger year;
	
	public BigInteger month;
	
	public BigInteger day;
	
	public BigInteger hour;
	
	public BigInteger minute;
	
	public BigInteger second;

	public AsnDateTimeType() {
	}

	public AsnDateTimeType(AsnDateTimeType that) {
		super();
		copy(that);
	}
}
