/*
 * Request to change an RU's bond lines, naming the RU, the requesting user's ID and the list of
 * bond-line changes.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLineList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine modify rubond line req message (fields in encoding order).
 */
@NiClass
public class AsnMarineModifyRUBondLineReq extends BaseFStruct
{
	public byte[] ruName;
	public BigInteger userID;
	/**
	 * Starts as an empty list rather than null, so entries can be added at once.
	 */
	public AsnMarineModifyRUBondLineList bondLineList = new AsnMarineModifyRUBondLineList();

	public AsnMarineModifyRUBondLineReq()
	{
	}
}
