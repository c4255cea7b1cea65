/*
 * Holds one port change as a port ID plus its replacement settings. Both constructors create
 * replacePort first, so the field is never null; the copy constructor then fills it through the
 * inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnModifyPort  extends BaseFStruct {

	public int portID;

	public AsnReplacePort replacePort;

	/**
	 *  Default constructor
	 */
	public AsnModifyPort()
	{
		super();
		replacePort = new AsnReplacePort();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnModifyPort(AsnModifyPort source_struct)
	{
		super();
		replacePort = new AsnReplacePort();
		copy (source_struct);
	}

}
