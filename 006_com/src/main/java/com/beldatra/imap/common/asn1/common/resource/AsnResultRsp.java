/*
 * Holds one BigInteger result value as a structure, with an empty constructor and a copy
 * constructor.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResultRsp extends BaseFStruct
{
	public BigInteger result;
	
	public AsnResultRsp()
	{
	}
	
	public AsnResultRsp(final AsnResultRsp arg)
	{
		this.copy(arg);
	}
}
