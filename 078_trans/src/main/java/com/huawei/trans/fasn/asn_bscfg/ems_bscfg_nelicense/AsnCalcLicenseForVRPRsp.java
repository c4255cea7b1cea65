package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCalcLicenseForVRPRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * The coefficient is raw bytes and stays null until set.
	 */
	public byte[] coeff;
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnCalcLicenseForVRPRsp()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnCalcLicenseForVRPRsp(AsnCalcLicenseForVRPRsp p_copy)
	{
		// The result and coefficient are taken from the source through the base class copy.
		copy(p_copy);
	}

}
