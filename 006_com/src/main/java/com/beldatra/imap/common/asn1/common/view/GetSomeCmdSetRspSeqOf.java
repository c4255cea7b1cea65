/*
 * List of CmdSetAttr entries that fills cmdSetList in GetSomeCmdSetRsp; CmdSetAttr resolves from
 * this same package, since no import names it.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class GetSomeCmdSetRspSeqOf  extends BaseFStructList<CmdSetAttr> {


	private static final long serialVersionUID = -8945062941098928723L;

	public GetSomeCmdSetRspSeqOf(){
		super();
	}
	
	public GetSomeCmdSetRspSeqOf(final GetSomeCmdSetRspSeqOf other){
		copy(other);
	}
}
