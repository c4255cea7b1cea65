/*
 * Typed list of AsnEmsObjRet entries, carried as the per-object result list in AsnEmsObjResp.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmsLstObjRet extends BaseFStructList<AsnEmsObjRet>
{	
	private static final long serialVersionUID = -2934992213578134301L;
	
	public AsnEmsLstObjRet()
	{
	}

	public AsnEmsLstObjRet(AsnEmsLstObjRet pVal)
	{
		copy(pVal);
	}
}
