/*
 * Couples an alarm ID and group ID pair with a count.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAlarmCountStruc extends BaseFStruct{
	/**
	 * The key is created up front, so it is non-null on a new instance.
	 */
	public AsnAlarmIDGroupID alarmID=new AsnAlarmIDGroupID();
	public BigInteger ulCount;
	public AsnAlarmCountStruc() {
	}
	public AsnAlarmCountStruc(AsnAlarmCountStruc other) {
		copy(other);
	}

}
