package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * This is a list of node status requests, one entry per node.
 */
@NiClass
public class MapIfFreshNodeStatNtf extends BaseFStructList< MapIfFreshNodeStatReq >
{
	 private static final long serialVersionUID = 1914831921695735198L;

	/** 
	* This empty constructor initializes the object to the default values. 
	*/

	public MapIfFreshNodeStatNtf()
	{
	}

	/** 
	* This constructor initializes the object based on another object. 
	* @param p_copy base class object 
	*/

	public MapIfFreshNodeStatNtf(MapIfFreshNodeStatNtf p_copy)
	{
		// Copy construction delegates to the base class copy, so the list and its entries come
		// from the source object.
		copy(p_copy);
	}

}
