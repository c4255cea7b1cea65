/*
 * Carries a list of distinguished resources and an optional level number as a framework struct.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEMSToiFMSRefreshStatusStrc extends BaseFStruct
{
	/**
	 * Starts as an empty list, so it is never null on a default-constructed instance.
	 */
	public AsnEMSToiFMSRefreshStatusStrcSeqOf lstResOID = new AsnEMSToiFMSRefreshStatusStrcSeqOf();
	/**
	 * The explicit null initializer is the same as the Java default for an object field.
	 */
	@Optional(2)
	public BigInteger iLevel = null;
	
	public AsnEMSToiFMSRefreshStatusStrc()
	{
	}

	public AsnEMSToiFMSRefreshStatusStrc(AsnEMSToiFMSRefreshStatusStrc pVal)
	{
		copy(pVal);
	}
}
