package com.huawei.network.qasn.asnutil;

import com.huawei.network.intf.plat.DateTimeType;

/**
 * The platform's date and time SEQUENCE (year, month, day, hour, minute, second) under the name
 * this package's messages use; fields, encoding and printing are DateTimeType's.
 */
public class AsnDateTimeType extends DateTimeType {

	public AsnDateTimeType() {
	}

	public AsnDateTimeType(AsnDateTimeType arg) {
		super(arg);
	}
}
