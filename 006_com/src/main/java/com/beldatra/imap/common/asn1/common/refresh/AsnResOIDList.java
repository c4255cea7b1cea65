/*
 * Ordered list of AsnResOIDStru entries; each entry pairs an OID byte array with a parameter byte
 * array.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnResOIDList extends BaseFStructList<AsnResOIDStru>
{
	private static final long serialVersionUID = -7056052388618650970L;
	
	public AsnResOIDList()
	{
	}
	
	public AsnResOIDList(final AsnResOIDList arg)
	{
		this.copy(arg);
	}
}
