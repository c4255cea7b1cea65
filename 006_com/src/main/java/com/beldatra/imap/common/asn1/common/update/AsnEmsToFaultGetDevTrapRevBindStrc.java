/*
 * Binds one device ID to a trap receiver IP held as bytes. This is the entry type of
 * AsnEmsToFaultGetDevTrapRevBindRsp, and both fields start null.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsToFaultGetDevTrapRevBindStrc extends BaseFStruct
{
	public BigInteger ulDevID;
	public byte[] strTrapRevIP;
	
	public AsnEmsToFaultGetDevTrapRevBindStrc()
	{
	}

	public AsnEmsToFaultGetDevTrapRevBindStrc(AsnEmsToFaultGetDevTrapRevBindStrc pVal)
	{
		copy(pVal);
	}
}
