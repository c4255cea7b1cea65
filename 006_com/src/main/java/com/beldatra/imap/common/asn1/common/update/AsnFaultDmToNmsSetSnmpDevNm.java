package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Carries a device ID and device IP with optional old and new server records at indices 0 and 1,
 * both of type AsnFaultTRNmInfo.
 */
@NiClass
public class AsnFaultDmToNmsSetSnmpDevNm extends BaseFStruct
{
	public BigInteger lDevID;
	public byte[] strDevIP;
	@Optional(0)
	public AsnFaultTRNmInfo sOldNmInfo;
	@Optional(1)
	public AsnFaultTRNmInfo sNewNmInfo;
	
	public AsnFaultDmToNmsSetSnmpDevNm()
	{
	}

	public AsnFaultDmToNmsSetSnmpDevNm(AsnFaultDmToNmsSetSnmpDevNm pVal)
	{
		copy(pVal);
	}
}
