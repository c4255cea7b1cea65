/*
 * List of AsnResourceReturnCode entries; AsnResourceResp holds one as lstResult.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnResourceRespSeqOf extends BaseFStructList<AsnResourceReturnCode>
{
	private static final long serialVersionUID = -5833841545880757260L;
	
	public AsnResourceRespSeqOf(){}
	
	public AsnResourceRespSeqOf(AsnResourceRespSeqOf arg)
	{
		this.copy(arg);
	}
}
