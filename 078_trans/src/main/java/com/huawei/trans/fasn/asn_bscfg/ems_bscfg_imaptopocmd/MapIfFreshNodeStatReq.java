package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class MapIfFreshNodeStatReq
        extends BaseFStruct
{
	/**
	 * These identifiers are BigInteger and stay null until set.
	 */
	public BigInteger devType;

	public BigInteger devID;

	public BigInteger subType;

	/**
	 * This field starts as an empty status rather than null, so callers can set its optional
	 * fields directly.
	 */
	public MapNodeStatus nodeStatus = new MapNodeStatus();

	/**
	* This empty constructor initializes the object to the default values.
	*/

	public MapIfFreshNodeStatReq()
	{
	}

	/**
	* This constructor initializes the object based on another object.
	* @param p_copy base class object
	*/

	public MapIfFreshNodeStatReq(MapIfFreshNodeStatReq p_copy)
	{
		// The copy takes its fields from the source through the base class copy.
		copy(p_copy);
	}

}
