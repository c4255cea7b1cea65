package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLoopbackStateReq extends BaseFStruct
{
	public BigInteger userID;

	public BigInteger missionID;

	/**
	 * The NE ID list starts empty, so a request built without IDs carries an empty list, not null.
	 */
	public AsnNEIDList neIDList = new AsnNEIDList();
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnGetLoopbackStateReq()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnGetLoopbackStateReq(AsnGetLoopbackStateReq p_copy)
	{
		// The user, mission and NE list are all taken from the source through the base class copy.
		copy(p_copy);
	}

}
