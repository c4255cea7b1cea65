package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCPSlotList extends BaseFStructList<AsnCPSlot>
{
	 private static final long serialVersionUID = -4983274000871675303L;

	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnCPSlotList()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnCPSlotList(AsnCPSlotList p_copy)
	{
		// The entries are taken from the source list through the base class copy.
		copy(p_copy);
	}

}
