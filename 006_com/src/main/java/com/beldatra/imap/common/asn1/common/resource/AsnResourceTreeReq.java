/*
 * List of AsnResourceReq entries. AsnResourceBatchReq holds two of them, one for additions and one
 * for deletions.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnResourceTreeReq extends BaseFStructList<AsnResourceReq>
{
	private static final long serialVersionUID = -2997265493638216090L;
	
	public AsnResourceTreeReq(){}
	
	public AsnResourceTreeReq(AsnResourceTreeReq arg)
	{
		this.copy(arg);
	}
}
