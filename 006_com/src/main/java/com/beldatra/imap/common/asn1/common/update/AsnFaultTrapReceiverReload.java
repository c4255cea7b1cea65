/*
 * Holds a condition as raw bytes and an optional error code at index 0. Neither field is
 * initialized, so both start null.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

@NiClass
public class AsnFaultTrapReceiverReload extends BaseFStruct
{
	public byte[] condition;
	@Optional(0)
	public AsniFMSError errorCode;
	public AsnFaultTrapReceiverReload()
	{
	}

	public AsnFaultTrapReceiverReload(AsnFaultTrapReceiverReload pVal)
	{
		copy(pVal);
	}
}
