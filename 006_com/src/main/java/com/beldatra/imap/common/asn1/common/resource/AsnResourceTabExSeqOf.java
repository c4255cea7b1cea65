/*
 * List of AsnResAttrTab entries used as the type of AsnResourceTabEx.aResAttrTab. It is a distinct
 * type from the matching lists used by other messages.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;

public class AsnResourceTabExSeqOf extends BaseFStructList<AsnResAttrTab>
{
	private static final long serialVersionUID = -7479792007294362915L;
	
	public AsnResourceTabExSeqOf()
	{
	}
	
	public AsnResourceTabExSeqOf(AsnResourceTabExSeqOf arg)
	{
		this.copy(arg);
	}
}
