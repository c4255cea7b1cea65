package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * A response made of a required return code and an optional error text at index 0; both start null
 * until set.
 */
@NiClass
public class AsnFaultRespMsg extends BaseFStruct
{
	public BigInteger iReturnCode;
	@Optional(0)
	public byte[] strErrInfo;

	public AsnFaultRespMsg()
	{
	}

	public AsnFaultRespMsg(AsnFaultRespMsg pVal)
	{
		copy(pVal);
	}
}
