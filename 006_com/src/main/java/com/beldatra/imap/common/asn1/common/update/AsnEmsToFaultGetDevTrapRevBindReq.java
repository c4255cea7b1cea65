/*
 * A request that carries a list of device IDs, so it can ask about several devices at once.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

@NiClass
public class AsnEmsToFaultGetDevTrapRevBindReq extends BaseFStruct
{
	/**
	 * Because this list starts empty, a default instance carries no IDs rather than a null list.
	 */
	public ASNULList ulDevIDLst = new ASNULList();
	
	public AsnEmsToFaultGetDevTrapRevBindReq()
	{
	}

	public AsnEmsToFaultGetDevTrapRevBindReq(AsnEmsToFaultGetDevTrapRevBindReq pVal)
	{
		copy(pVal);
	}
}
