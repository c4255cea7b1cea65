package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetLoopbackStateReq extends BaseFStruct
{
	public BigInteger userID;

	/**
	 * This request has no mission ID field, unlike the laser switch set request.
	 */
	public AsnLoopbackStateList loopbackStateList = new AsnLoopbackStateList();
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnSetLoopbackStateReq()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnSetLoopbackStateReq(AsnSetLoopbackStateReq p_copy)
	{
		// The user and state list are taken from the source through the base class copy.
		copy(p_copy);
	}

}
