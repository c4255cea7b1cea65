/*
 * Typed list of AsnPathViewCurValue records. The copy constructor starts from an empty list and
 * takes its entries from the given source through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPathViewCurValueList  extends BaseFStructList<AsnPathViewCurValue> {

	 private static final long serialVersionUID = -5314807316247785732L;

	/**
	 *  Default constructor
	 */
	public AsnPathViewCurValueList()
	{
		super();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnPathViewCurValueList(AsnPathViewCurValueList source_struct)
	{
		super();
		copy (source_struct);
	}

}
