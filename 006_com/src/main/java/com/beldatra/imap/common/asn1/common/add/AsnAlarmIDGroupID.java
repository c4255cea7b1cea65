/*
 * Identifies an alarm by its ID and group ID, both BigInteger. It is the key inside
 * AsnAlarmCountStruc and the element of AsnAlarmIDGroupIDList.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAlarmIDGroupID extends BaseFStruct{
	public BigInteger lAlarmID;
	public BigInteger lAlarmGroupID;
	public AsnAlarmIDGroupID() {
	}
	public AsnAlarmIDGroupID(AsnAlarmIDGroupID other) {
		copy(other);
	}

}
