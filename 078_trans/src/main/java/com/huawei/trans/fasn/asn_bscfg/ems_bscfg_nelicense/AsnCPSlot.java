package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCPSlot extends BaseFStruct
{
	public BigInteger cpType;

	/**
	 * The slot list starts empty, so a CP type with no slots carries an empty list, not null.
	 */
	public AsnIntList slotList = new AsnIntList();
	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnCPSlot()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnCPSlot(AsnCPSlot p_copy)
	{
		// The CP type and slot list are taken from the source through the base class copy.
		copy(p_copy);
	}

}
