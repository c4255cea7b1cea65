package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The delete rumessage ntf to c message (fields in encoding order).
 */
@NiClass
public class AsnDeleteRUMessageNtfToC extends BaseFStruct
{
	/**
	 * Starts as an empty list, non-null on a fresh instance, so entries are added in place.
	 */
	public AsnStrList runameList = new AsnStrList();

	public AsnDeleteRUMessageNtfToC()
	{
	}
}
