/*
 * Typed list of AsnEmsIfUpdateDevReq entries, so a single instance can carry update requests for
 * several devices.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmsIfUpdateDev extends BaseFStructList<AsnEmsIfUpdateDevReq>
{	
	private static final long serialVersionUID = 2566727290397807496L;
	
	public AsnEmsIfUpdateDev()
	{
	}

	public AsnEmsIfUpdateDev(AsnEmsIfUpdateDev pVal)
	{
		copy(pVal);
	}
}
