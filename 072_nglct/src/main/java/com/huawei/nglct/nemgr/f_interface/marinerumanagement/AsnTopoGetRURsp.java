/*
 * Response to a topology RU query, holding an overall result and the list of RUs in topology form.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The topo get rursp message (fields in encoding order).
 */
@NiClass
public class AsnTopoGetRURsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * Starts as an empty list rather than null.
	 */
	public AsnMarineRUForTOPOList ruList = new AsnMarineRUForTOPOList();

	public AsnTopoGetRURsp()
	{
	}
}
