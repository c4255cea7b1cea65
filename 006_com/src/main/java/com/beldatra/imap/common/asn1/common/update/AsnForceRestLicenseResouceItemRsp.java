package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Holds a single numeric result, which stays null until it is set.
 */
@NiClass
public class AsnForceRestLicenseResouceItemRsp extends BaseFStruct
{
	public BigInteger result;
	public AsnForceRestLicenseResouceItemRsp()
	{
	}

	public AsnForceRestLicenseResouceItemRsp(AsnForceRestLicenseResouceItemRsp pVal)
	{
		copy(pVal);
	}
}
