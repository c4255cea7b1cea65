/*
 * List of AsnMoniResult entries backing serverList in AsnMoniReloadProcessRsp; the trailing 1 only
 * keeps it apart from the other list class.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniReloadProcessRspSeqOf1 extends BaseFStructList<com.beldatra.imap.common.asn1.common.oper.AsnMoniResult>
{

	private static final long serialVersionUID = 6335646211044001553L;

	public AsnMoniReloadProcessRspSeqOf1(){}
	public AsnMoniReloadProcessRspSeqOf1(AsnMoniReloadProcessRspSeqOf1 t){
		this.copy(t);
	}
}
