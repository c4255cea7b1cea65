/*
 * A response that pairs an overall return code with a list of per-object results.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsObjResp extends BaseFStruct
{
	public BigInteger iReturnCode;
	/**
	 * This list starts empty on a default-constructed instance, while iReturnCode stays null until
	 * it is set.
	 */
	public AsnEmsLstObjRet lstRet = new AsnEmsLstObjRet();
	
	public AsnEmsObjResp()
	{
	}

	public AsnEmsObjResp(AsnEmsObjResp pVal)
	{
		copy(pVal);
	}
}
