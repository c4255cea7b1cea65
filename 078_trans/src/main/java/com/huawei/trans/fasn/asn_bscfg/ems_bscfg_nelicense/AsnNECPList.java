package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNECPList extends BaseFStructList<AsnNECP>
{
	 private static final long serialVersionUID = 8305847607707656201L;

	/** This empty constructor initializes the object to the default values. 
	*/

	public AsnNECPList()
	{
	}

	/** This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public AsnNECPList(AsnNECPList p_copy)
	{
		// The entries are taken from the source list through the base class copy.
		copy(p_copy);
	}

}
