/*
 * Request to delete RUs, carrying a list of RU names and the ID of the requesting user.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine delete rureq message (fields in encoding order).
 */
@NiClass
public class AsnMarineDeleteRUReq extends BaseFStruct
{
	/**
	 * Starts as an empty list rather than null, so callers can add names directly.
	 */
	public AsnStrList ruNameList = new AsnStrList();
	/**
	 * Has no default, so it stays null until set.
	 */
	public BigInteger userID;

	public AsnMarineDeleteRUReq()
	{
	}
}
