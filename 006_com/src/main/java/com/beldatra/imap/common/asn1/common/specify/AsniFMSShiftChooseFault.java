/*
 * Describes a range of faults by a begin pair and an end pair, each made of a serial number and an
 * order number, all BigInteger and null until set.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsniFMSShiftChooseFault extends BaseFStruct {
	public BigInteger lBeginSerialNo;
	public BigInteger lBeginOrderNo;
	public BigInteger lEndSerialNo;
	public BigInteger lEndOrderNo;

	public AsniFMSShiftChooseFault() {
	}

	public AsniFMSShiftChooseFault(AsniFMSShiftChooseFault pValue) {
		copy(pValue);
	}
}
