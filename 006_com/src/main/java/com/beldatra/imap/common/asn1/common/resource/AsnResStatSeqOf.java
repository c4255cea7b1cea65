/*
 * List of AsnResStatInfo entries; AsnResStat holds one as resStatInfoList.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnResStatSeqOf extends BaseFStructList<AsnResStatInfo>
{
	private static final long serialVersionUID = -8387997181865213905L;
	
	public AsnResStatSeqOf()
	{
	}
	
	public AsnResStatSeqOf(final AsnResStatSeqOf arg)
	{
		this.copy(arg);
	}
}
