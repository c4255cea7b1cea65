/*
 * Typed list whose entries are ASNFdnDevSNStrc; apart from its constructors and serialization ID
 * it adds nothing to BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class ASNFdnDevSNStrcList extends BaseFStructList<ASNFdnDevSNStrc>
{	
	/**
	 * Java serialization checks this value, so changing it makes previously serialized lists
	 * unreadable.
	 */
	private static final long serialVersionUID = -7811236183937356198L;

	public ASNFdnDevSNStrcList()
	{
	}

	public ASNFdnDevSNStrcList(ASNFdnDevSNStrcList pVal)
	{
		copy(pVal);
	}
}
