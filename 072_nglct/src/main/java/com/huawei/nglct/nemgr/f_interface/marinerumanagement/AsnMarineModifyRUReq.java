package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine modify rureq message (fields in encoding order).
 */
@NiClass
public class AsnMarineModifyRUReq extends BaseFStruct
{
	public AsnMarineRU ru = new AsnMarineRU();
	/**
	 * Starts null, while ru is created with the message and only needs filling.
	 */
	public BigInteger userID;

	public AsnMarineModifyRUReq()
	{
	}
}
