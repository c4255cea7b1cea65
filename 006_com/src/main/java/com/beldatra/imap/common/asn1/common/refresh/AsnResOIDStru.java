/*
 * Pairs a resource OID with a parameter string, both held as raw byte arrays. AsnResStatInfo
 * embeds one of these as resOID.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
@SuppressWarnings("serial")
public class AsnResOIDStru extends BaseFStruct
{
	public byte[] asnDevResOID;
	public byte[] strPara;
	
	public AsnResOIDStru()
	{
	}
	
	public AsnResOIDStru(final AsnResOIDStru arg)
	{
		this.copy(arg);
	}
}
