package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnLaserswitchState extends BaseFStruct
{
	public BigInteger neID;

	public BigInteger slotID;

	public BigInteger portID;

	public BigInteger pathID;

	public BigInteger state;

	/**
	 * Each entry has its own result, so one port can fail while the others in the same list
	 * succeed.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnLaserswitchState()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnLaserswitchState(AsnLaserswitchState p_copy)
	{
		// The copy takes all location fields, the state and the result from the source.
		copy(p_copy);
	}

}
