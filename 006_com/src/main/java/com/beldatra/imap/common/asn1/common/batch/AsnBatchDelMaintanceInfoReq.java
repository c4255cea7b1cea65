/*
 * Request structure with two BigInteger fields, oMinReserve1 and oMaxReserve1, both null until
 * set; the copy constructor passes the source to copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBatchDelMaintanceInfoReq extends BaseFStruct
{
	public BigInteger	oMinReserve1;
	public BigInteger	oMaxReserve1;

	public AsnBatchDelMaintanceInfoReq()
	{

	}

	public AsnBatchDelMaintanceInfoReq(AsnBatchDelMaintanceInfoReq o)
	{
		super();
		copy(o);
	}

}
