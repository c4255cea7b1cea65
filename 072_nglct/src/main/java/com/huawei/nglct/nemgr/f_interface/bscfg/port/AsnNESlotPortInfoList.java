/*
 * Typed list of AsnNESlotPortInfo records. The copy constructor begins with an empty list and
 * takes its entries from the source through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnNESlotPortInfoList  extends BaseFStructList<AsnNESlotPortInfo> {

	 private static final long serialVersionUID = -2979523252430568463L;

	/**
	 *  Default constructor
	 */
	public AsnNESlotPortInfoList()
	{
		super();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnNESlotPortInfoList(AsnNESlotPortInfoList source_struct)
	{
		super();
		copy (source_struct);
	}

}
