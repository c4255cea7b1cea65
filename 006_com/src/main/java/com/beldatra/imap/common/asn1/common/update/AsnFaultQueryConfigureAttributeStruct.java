package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

import java.math.BigInteger;

/**
 * Every field here is Optional, with indices 0 to 3, so a default instance holds all four values
 * as null: user ID, error code, item name and item value.
 */
@NiClass
public class AsnFaultQueryConfigureAttributeStruct extends BaseFStruct
{
	@Optional(0)
	public BigInteger lUserID;
	@Optional(1)
	public AsniFMSError errorCode;
	@Optional(2)
	public byte[] strItemName;
	@Optional(3)
	public byte[] strItemValue;
	
	public AsnFaultQueryConfigureAttributeStruct()
	{
	}

	public AsnFaultQueryConfigureAttributeStruct(AsnFaultQueryConfigureAttributeStruct pVal)
	{
		copy(pVal);
	}
}
