package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine modify ruinternal status req message (fields in encoding order).
 */
@NiClass
public class AsnMarineModifyRUInternalStatusReq extends BaseFStruct
{
	public byte[] ruName;
	public BigInteger userID;
	public AsnMarineRUInternalStatusList internalStatusList = new AsnMarineRUInternalStatusList();
	/**
	 * Declared after internalStatusList, so it is encoded after the status entries; starts null
	 * until set.
	 */
	public BigInteger lineID;

	public AsnMarineModifyRUInternalStatusReq()
	{
	}
}
