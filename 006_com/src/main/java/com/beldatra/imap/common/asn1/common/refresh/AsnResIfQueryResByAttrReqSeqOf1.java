/*
 * BigInteger list used as the type of the request's aResSubTypeID field. It is a separate class
 * even though its element type matches AsnResIfQueryResByAttrReqSeqOf.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnResIfQueryResByAttrReqSeqOf1 extends BaseFStructList<BigInteger>
{
	private static final long serialVersionUID = 6783540581400533094L;
	
	public AsnResIfQueryResByAttrReqSeqOf1()
	{
	}
	
	public AsnResIfQueryResByAttrReqSeqOf1(final AsnResIfQueryResByAttrReqSeqOf1 arg)
	{
		this.copy(arg);
	}
}
