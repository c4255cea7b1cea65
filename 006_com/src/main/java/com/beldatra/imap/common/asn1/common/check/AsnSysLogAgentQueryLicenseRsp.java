package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The Class AsnSysLogAgentQueryLicenseRsp.
 */
@NiClass
public class AsnSysLogAgentQueryLicenseRsp extends BaseFStruct {

	/**
	 * result :
	 */
	public BigInteger result;

	/**
	 * ulSupport :
	 */
	public BigInteger ulSupport;

	/**
	 * feature :
	 */
	public byte[] feature;

	/**
	 * item :
	 */
	public byte[] item;

	/**
	 * Instantiates a new asn sys log agent query license rsp.
	 */
	public AsnSysLogAgentQueryLicenseRsp()
	{
		// All four fields start as null until set or decoded.
		super();
	}

	/**
	 * Instantiates a new asn sys log agent query license rsp.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSysLogAgentQueryLicenseRsp(AsnSysLogAgentQueryLicenseRsp oOther)
	{
		super();
		// Copies result, support flag and both byte fields from oOther.
		copy(oOther);
	}
}
