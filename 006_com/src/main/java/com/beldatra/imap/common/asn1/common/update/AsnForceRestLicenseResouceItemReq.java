package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Pairs a license resource item name, held as bytes, with a numeric value. Neither field is
 * initialized, so both start null.
 */
@NiClass
public class AsnForceRestLicenseResouceItemReq extends BaseFStruct
{
	public byte[] item;
	public BigInteger value;
	public AsnForceRestLicenseResouceItemReq()
	{
	}

	public AsnForceRestLicenseResouceItemReq(AsnForceRestLicenseResouceItemReq pVal)
	{
		copy(pVal);
	}
}
