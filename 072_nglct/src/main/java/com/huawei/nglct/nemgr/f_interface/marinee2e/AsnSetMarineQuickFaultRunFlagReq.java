package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The set marine quick fault run flag req message (fields in encoding order).
 */
@NiClass
public class AsnSetMarineQuickFaultRunFlagReq extends BaseFStruct
{
	/**
	 * Both fields are null until set; runFlag is encoded before userID.
	 */
	public BigInteger runFlag;
	public BigInteger userID;

	public AsnSetMarineQuickFaultRunFlagReq()
	{
	}
}
