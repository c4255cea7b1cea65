/*
 * Record with two BigInteger serial numbers and a byte array strFdn; the chooseFault and
 * noChooseFault lists of AsniFMSCtrlShiftChooseFault both hold elements of this type.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsniFMSCtrlChooseFault extends BaseFStruct {
	public BigInteger lSerialNo;
	public BigInteger lDevSerialNo;
	public byte[] strFdn;

	public AsniFMSCtrlChooseFault() {
	}

	public AsniFMSCtrlChooseFault(AsniFMSCtrlChooseFault pValue) {
		copy(pValue);
	}
}
