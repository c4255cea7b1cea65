/*
 * Holds the result for one object: its ID, its parent's ID, a result value, and an optional error
 * text at index 0.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmsObjRet extends BaseFStruct
{
	public byte[] strObjID;
	public byte[] strParentObjID;
	public BigInteger iRet;
	@Optional(0)
	public byte[] strErrInfo;
	
	public AsnEmsObjRet()
	{
	}

	public AsnEmsObjRet(AsnEmsObjRet pVal)
	{
		copy(pVal);
	}
}
