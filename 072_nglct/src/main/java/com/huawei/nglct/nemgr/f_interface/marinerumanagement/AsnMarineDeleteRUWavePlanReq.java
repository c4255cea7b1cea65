package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine delete ruwave plan req message (fields in encoding order).
 */
@NiClass
public class AsnMarineDeleteRUWavePlanReq extends BaseFStruct
{
	/**
	 * The RU and the wave plan are both named by byte arrays; all three fields start null.
	 */
	public byte[] ruName;
	public BigInteger userID;
	public byte[] wavePlanName;

	public AsnMarineDeleteRUWavePlanReq()
	{
	}
}
