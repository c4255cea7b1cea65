package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Server record holding an ID, an IP as bytes and two port numbers. It serves as both the old and
 * the new record in AsnFaultDmToNmsSetSnmpDevNm.
 */
@NiClass
public class AsnFaultTRNmInfo extends BaseFStruct
{
	public BigInteger lServerID;
	public byte[] strServerIP;
	public BigInteger lServerLstPort;
	public BigInteger lServerUdpPort;
	
	public AsnFaultTRNmInfo()
	{
	}

	public AsnFaultTRNmInfo(AsnFaultTRNmInfo pVal)
	{
		copy(pVal);
	}
}
