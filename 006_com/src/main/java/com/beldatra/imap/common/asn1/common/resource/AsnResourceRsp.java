/*
 * Response carrying a numeric result and, under optional tag 0, the full AsnResourceReq it
 * concerns. resinfo is null until it is set.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceRsp extends BaseFStruct
{
	public BigInteger result;
	@Optional(0)public AsnResourceReq resinfo;
	
	public AsnResourceRsp(){}
	
	public AsnResourceRsp(AsnResourceRsp arg)
	{
		this.copy(arg);
	}
}
