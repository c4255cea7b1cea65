package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The set stn ele cable rsp message (fields in encoding order).
 */
@NiClass
public class AsnSetStnEleCableRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * Starts null, unlike result, which is created along with the message and only needs filling.
	 */
	public BigInteger eleCableID;

	public AsnSetStnEleCableRsp()
	{
	}
}
