/*
 * Typed list of AsnModifyPort entries. The copy constructor starts from an empty list and takes
 * its entries from the given source through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnModifyPortList  extends BaseFStructList<AsnModifyPort> {

	 private static final long serialVersionUID = -7230022401996020757L;

	/**
	 *  Default constructor
	 */
	public AsnModifyPortList()
	{
		super();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnModifyPortList(AsnModifyPortList source_struct)
	{
		super();
		copy (source_struct);
	}

}
