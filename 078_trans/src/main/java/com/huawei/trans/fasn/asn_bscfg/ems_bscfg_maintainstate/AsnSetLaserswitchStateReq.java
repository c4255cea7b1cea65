package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetLaserswitchStateReq extends BaseFStruct
{
	public BigInteger userID;

	public BigInteger missionID;

	/**
	 * The state list starts empty, so a request with no entries still carries an empty list.
	 */
	public AsnLaserswitchStateList laserswitchStateList = new AsnLaserswitchStateList();
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnSetLaserswitchStateReq()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnSetLaserswitchStateReq(AsnSetLaserswitchStateReq p_copy)
	{
		// The user, mission and state list are taken from the source through the base class copy.
		copy(p_copy);
	}

}
