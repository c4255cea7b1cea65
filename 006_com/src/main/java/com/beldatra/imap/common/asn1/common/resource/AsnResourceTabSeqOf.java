/*
 * List of AsnResAttrTab entries used as the type of AsnResourceTab.aResAttrTab. Only constructors
 * are declared here.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;

public class AsnResourceTabSeqOf extends BaseFStructList<AsnResAttrTab>
{
	private static final long serialVersionUID = -4911290409778710328L;
	
	public AsnResourceTabSeqOf()
	{
	}
	
	public AsnResourceTabSeqOf(AsnResourceTabSeqOf arg)
	{
		this.copy(arg);
	}
}
