package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLoopbackStateList extends BaseFStructList<AsnLoopbackState>
{
	 private static final long serialVersionUID = 2963236677789652318L;

	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnLoopbackStateList()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnLoopbackStateList(AsnLoopbackStateList p_copy)
	{
		// The entries are taken from the source list through the base class copy.
		copy(p_copy);
	}

}
