package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEShelfType extends BaseFStruct
{
	/**
	 * Both type fields are required and stay null until set.
	 */
	public BigInteger neType;

	public BigInteger shelfType;
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnNEShelfType()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnNEShelfType(AsnNEShelfType p_copy)
	{
		// The NE type and shelf type are taken from the source through the base class copy.
		copy(p_copy);
	}

}
