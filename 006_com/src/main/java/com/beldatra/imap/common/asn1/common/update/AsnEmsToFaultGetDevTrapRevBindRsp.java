/*
 * Typed list of AsnEmsToFaultGetDevTrapRevBindStrc entries, giving one device-to-trap-receiver
 * binding per entry.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmsToFaultGetDevTrapRevBindRsp extends BaseFStructList<AsnEmsToFaultGetDevTrapRevBindStrc>
{	
	private static final long serialVersionUID = 3947371750878648571L;

	public AsnEmsToFaultGetDevTrapRevBindRsp()
	{
	}

	public AsnEmsToFaultGetDevTrapRevBindRsp(AsnEmsToFaultGetDevTrapRevBindRsp pVal)
	{
		copy(pVal);
	}
}
