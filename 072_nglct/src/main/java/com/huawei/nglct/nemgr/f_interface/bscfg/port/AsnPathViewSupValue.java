/*
 * Supported values for one attribute, given as a list of port IDs, a list of path IDs and a list
 * of general values. Both constructors create all three lists first, so none of them is null. The
 * copy constructor then fills them from the source through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPathViewSupValue  extends BaseFStruct {

	public int attrID;

	public AsnPortIDList portIDList;

	public AsnPathIDList pathIDList;

	public AsnGenValueList valueList;

	/**
	 *  Default constructor
	 */
	public AsnPathViewSupValue()
	{
		super();
		portIDList = new AsnPortIDList();
		pathIDList = new AsnPathIDList();
		valueList = new AsnGenValueList();
	}

	/**
	 * Copy constructor
	 * @param source_struct Structure to copy from
	 */
	public AsnPathViewSupValue(AsnPathViewSupValue source_struct)
	{
		super();
		portIDList = new AsnPortIDList();
		pathIDList = new AsnPathIDList();
		valueList = new AsnGenValueList();
		copy (source_struct);
	}

}
