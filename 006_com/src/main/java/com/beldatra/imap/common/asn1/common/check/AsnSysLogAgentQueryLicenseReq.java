package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The Class AsnSysLogAgentQueryLicenseReq.
 */
@NiClass
public class AsnSysLogAgentQueryLicenseReq extends BaseFStruct {

	/**
	 * ulUserID :
	 */
	public BigInteger ulUserID;

	/**
	 * Instantiates a new asn sys log agent query license req.
	 */
	public AsnSysLogAgentQueryLicenseReq()
	{
		// ulUserID starts as null until set or decoded.
		super();
	}

	/**
	 * Instantiates a new asn sys log agent query license req.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSysLogAgentQueryLicenseReq(AsnSysLogAgentQueryLicenseReq oOther)
	{
		super();
		// Copies ulUserID from oOther.
		copy(oOther);
	}
}
