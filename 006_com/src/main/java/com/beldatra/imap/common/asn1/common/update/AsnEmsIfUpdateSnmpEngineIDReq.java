/*
 * Pairs a device ID with an SNMP engine ID held as bytes. Neither field is optional or
 * initialized, so both start null.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfUpdateSnmpEngineIDReq extends BaseFStruct
{
	public BigInteger iDevID;
	public byte[] strEngineID;
	
	public AsnEmsIfUpdateSnmpEngineIDReq()
	{
	}

	public AsnEmsIfUpdateSnmpEngineIDReq(AsnEmsIfUpdateSnmpEngineIDReq pVal)
	{
		copy(pVal);
	}
}
