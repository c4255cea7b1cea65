/*
 * List of BigInteger values used as the type of the request's aResAttrIDRet field. It declares
 * nothing beyond an empty constructor and a copy constructor.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnResIfQueryResByAttrReqSeqOf extends BaseFStructList<BigInteger>
{
	private static final long serialVersionUID = -3572406731150828540L;
	
	public AsnResIfQueryResByAttrReqSeqOf()
	{
	}
	
	public AsnResIfQueryResByAttrReqSeqOf(final AsnResIfQueryResByAttrReqSeqOf arg)
	{
		this.copy(arg);
	}
}
