/*
 * List of BigInteger values used as the type of AsnResourceReq.attrGrpIDLst. Only an empty
 * constructor and a copy constructor are declared.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnResourceReqSeqOf2 extends BaseFStructList<BigInteger>
{
	private static final long serialVersionUID = 7049282635192756693L;
	
	public AsnResourceReqSeqOf2(){}
	
	public AsnResourceReqSeqOf2(AsnResourceReqSeqOf2 arg)
	{
		this.copy(arg);
	}
}
