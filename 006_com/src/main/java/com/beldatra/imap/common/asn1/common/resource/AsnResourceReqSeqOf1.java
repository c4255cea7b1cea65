/*
 * List of AsnDevMaintenanceInfo entries used as the type of AsnResourceReq.aMaintainInfoTab. All
 * list behaviour is inherited from its base class.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevMaintenanceInfo;

public class AsnResourceReqSeqOf1 extends BaseFStructList<AsnDevMaintenanceInfo>
{
	private static final long serialVersionUID = -3643397591383983722L;
	
	public AsnResourceReqSeqOf1(){}
	
	public AsnResourceReqSeqOf1(AsnResourceReqSeqOf1 arg)
	{
		this.copy(arg);
	}
}
