/*
 * Response structure with a BigInteger result and an optional list of AsnResourceTabEx entries
 * marked with tag 0.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnBatchGetResInfoRsp extends BaseFStruct
{
	public BigInteger result;

	/**
	 * Unlike the list fields of the request structures, resinfo has no initializer, so it is null
	 * until assigned or copied.
	 */
	@Optional(0)
	public AsnBatchGetResInfoRspSeqOf resinfo;

	public AsnBatchGetResInfoRsp()
	{

	}

	public AsnBatchGetResInfoRsp(AsnBatchGetResInfoRsp o)
	{
		super();
		copy(o);
	}

}
