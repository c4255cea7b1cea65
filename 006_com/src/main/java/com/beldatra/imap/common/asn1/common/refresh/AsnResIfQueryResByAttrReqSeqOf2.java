/*
 * List of AsnResAttrTab entries used as the type of the request's aResAttrTab field. It declares
 * only an empty constructor and one that copies another list.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnResIfQueryResByAttrReqSeqOf2 extends BaseFStructList<AsnResAttrTab>
{
	private static final long serialVersionUID = 4912292528919789739L;
	
	public AsnResIfQueryResByAttrReqSeqOf2()
	{
	}
	
	public AsnResIfQueryResByAttrReqSeqOf2(final AsnResIfQueryResByAttrReqSeqOf2 arg)
	{
		this.copy(arg);
	}
}
