/*
 * List of AsnResourceReq elements from the resource package, backing the optional resList of
 * AsnNBIfQueryResourceAttrByMainTypeRsp.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNBIfQueryResourceAttrByMainTypeRspSeqOf extends BaseFStructList<com.beldatra.imap.common.asn1.common.resource.AsnResourceReq>
{

	private static final long serialVersionUID = -3014848638922124326L;

	public AsnNBIfQueryResourceAttrByMainTypeRspSeqOf(){}
	public AsnNBIfQueryResourceAttrByMainTypeRspSeqOf(AsnNBIfQueryResourceAttrByMainTypeRspSeqOf t){
		this.copy(t);
	}
}
