package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnCalcLicenseForVRPReq extends BaseFStruct
{
	public BigInteger calcType;

	public BigInteger operType;
	/**
	 * Both fields here are optional and tagged 0 and 1; they stay null unless set, so a null field
	 * is left unset.
	 */
	@Optional(value = 0, tagClass = 2)
	public AsnNECP neCPInfo;
	@Optional(value = 1, tagClass = 2)
	public byte[] coeff;
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnCalcLicenseForVRPReq()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnCalcLicenseForVRPReq(AsnCalcLicenseForVRPReq p_copy)
	{
		// The type fields and any optional fields present are taken from the source through the
		// base class copy.
		copy(p_copy);
	}

}
