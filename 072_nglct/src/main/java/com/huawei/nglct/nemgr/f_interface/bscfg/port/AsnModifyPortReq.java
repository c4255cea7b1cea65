/*
 * Request to change a port, carrying a user ID, an NE ID, a slot ID, a port ID and the replacement
 * settings. Both constructors allocate replacePort before any copy runs, so it is never null.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnModifyPortReq  extends BaseFStruct {

	public int userID;

	public int neID;

	public int slotID;

	public int portID;

	public AsnReplacePort replacePort;

	/**
	 *  Default constructor
	 */
	public AsnModifyPortReq()
	{
		super();
		replacePort = new AsnReplacePort();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnModifyPortReq(AsnModifyPortReq source_struct)
	{
		super();
		replacePort = new AsnReplacePort();
		copy (source_struct);
	}

}
