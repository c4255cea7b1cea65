/*
 * List of AsnMoniOneSvrProcInfo from the query package, used as reloadProcessList in
 * AsnMoniReloadProcessRsp; that element class is named in full because it lives outside this
 * package.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniReloadProcessRspSeqOf extends BaseFStructList<com.beldatra.imap.common.asn1.common.query.AsnMoniOneSvrProcInfo>
{

	private static final long serialVersionUID = 1941385040584773979L;

	public AsnMoniReloadProcessRspSeqOf(){}
	public AsnMoniReloadProcessRspSeqOf(AsnMoniReloadProcessRspSeqOf t){
		this.copy(t);
	}
}
