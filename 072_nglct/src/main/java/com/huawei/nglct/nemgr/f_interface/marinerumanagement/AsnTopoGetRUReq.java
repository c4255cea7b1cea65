package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The topo get rureq message (fields in encoding order).
 */
@NiClass
public class AsnTopoGetRUReq extends BaseFStruct
{

	/**
	 * Has no fields, so there is nothing to set before sending.
	 */
	public AsnTopoGetRUReq()
	{
	}
}
