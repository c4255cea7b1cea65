/*
 * List of AsnDevMaintenanceInfo entries used as the type of AsnResourceTabEx.aMaintainInfoTab. Its
 * element type matches the maintenance list in AsnResourceReq.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevMaintenanceInfo;

public class AsnResourceTabExSeqOf1 extends BaseFStructList<AsnDevMaintenanceInfo>
{
	private static final long serialVersionUID = 6287638711569084618L;
	
	public AsnResourceTabExSeqOf1()
	{
	}
	
	public AsnResourceTabExSeqOf1(AsnResourceTabExSeqOf1 arg)
	{
		this.copy(arg);
	}
}
