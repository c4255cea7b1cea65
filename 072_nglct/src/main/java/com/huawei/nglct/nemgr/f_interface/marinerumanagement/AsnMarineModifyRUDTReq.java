/*
 * Request to change an RU's DT entries, giving the RU name, user ID, a DT list and a line ID.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine modify rudtreq message (fields in encoding order).
 */
@NiClass
public class AsnMarineModifyRUDTReq extends BaseFStruct
{
	public byte[] ruName;
	public BigInteger userID;
	public AsnMarineRUDTList dtList = new AsnMarineRUDTList();
	/**
	 * Like userID, this is null until set.
	 */
	public BigInteger lineID;

	public AsnMarineModifyRUDTReq()
	{
	}
}
