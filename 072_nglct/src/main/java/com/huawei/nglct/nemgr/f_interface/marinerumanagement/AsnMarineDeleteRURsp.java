/*
 * Response to an RU delete: an overall result plus a list of per-RU returns, each pairing an RU
 * name with its own result.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineReturnList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The marine delete rursp message (fields in encoding order).
 */
@NiClass
public class AsnMarineDeleteRURsp extends BaseFStruct
{
	/**
	 * This is the overall outcome, kept apart from the per-RU results that follow.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * Starts as an empty list rather than null.
	 */
	public AsnMarineDelRURtnList delResultList = new AsnMarineDelRURtnList();

	public AsnMarineDeleteRURsp()
	{
	}
}
