/*
 * List of AsnResourceNotify entries, so a single message can carry several resource notifications.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnResourceNotifyList extends BaseFStructList<AsnResourceNotify>
{
	private static final long serialVersionUID = 5726848448756585486L;
	
	public AsnResourceNotifyList(){}
	
	public AsnResourceNotifyList(AsnResourceNotifyList arg)
	{
		this.copy(arg);
	}

}
