package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNECP extends BaseFStruct
{
	@Optional(value = 0, tagClass = 2)
	public BigInteger neID;
	@Optional(value = 1, tagClass = 2)
	public BigInteger shelfId;

	/**
	 * This field is required and starts built, while the tagged fields around it stay null unless
	 * set.
	 */
	public AsnNEShelfType neShelfType = new AsnNEShelfType();
	/**
	 * The slot list takes tag 2, after the two tagged ID fields.
	 */
	@Optional(value = 2, tagClass = 2)
	public AsnCPSlotList cpSlotList;
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnNECP()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnNECP(AsnNECP p_copy)
	{
		// The required shelf type and any optional fields present are taken from the source
		// through the base class copy.
		copy(p_copy);
	}

}
