/*
 * Answer to a support query: a single-return result, the item ID that was asked about and an int
 * support flag. Both constructors allocate result before any copy runs.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPathViewIsSupportRsp  extends BaseFStruct {

	public AsnSingleReturn result;

	public int itemID;

	public int isSupport;

	/**
	 *  Default constructor
	 */
	public AsnPathViewIsSupportRsp()
	{
		super();
		result = new AsnSingleReturn();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnPathViewIsSupportRsp(AsnPathViewIsSupportRsp source_struct)
	{
		super();
		result = new AsnSingleReturn();
		copy (source_struct);
	}

}
