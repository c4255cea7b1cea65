package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The set stn ele cable req message (fields in encoding order).
 */
@NiClass
public class AsnSetStnEleCableReq extends BaseFStruct
{
	/**
	 * stnEleCable is encoded before userID, and userID is null until set.
	 */
	public AsnStnEleCable stnEleCable = new AsnStnEleCable();
	public BigInteger userID;

	public AsnSetStnEleCableReq()
	{
	}
}
