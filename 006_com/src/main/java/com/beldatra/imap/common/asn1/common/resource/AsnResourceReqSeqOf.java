/*
 * List of AsnResAttrTab entries used as the type of AsnResourceReq.attrList. It declares nothing
 * beyond its two constructors.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;

public class AsnResourceReqSeqOf extends BaseFStructList<AsnResAttrTab>
{
	private static final long serialVersionUID = -2114692342218341449L;
	
	public AsnResourceReqSeqOf(){}
	
	public AsnResourceReqSeqOf(AsnResourceReqSeqOf arg)
	{
		this.copy(arg);
	}
}
