/*
 * Wraps a single BigInteger error code in its own structure. The copy constructor hands the source
 * to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnRespResult extends BaseFStruct
{
	public BigInteger iErrorCode;
	
	public AsnRespResult()
	{
	}
	
	public AsnRespResult(final AsnRespResult arg)
	{
		this.copy(arg);
	}
}
