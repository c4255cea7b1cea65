/*
 * List of AsnCltToSvrSnmpDevTrapReceiverBind entries, used as lstItem in
 * AsnCltToSvrSetSnmpDevTrapReceiverBindReq; the copy constructor delegates to the inherited
 * copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnCltToSvrSnmpDevTrapReceiverBindLst extends BaseFStructList <AsnCltToSvrSnmpDevTrapReceiverBind > {
	
	private static final long serialVersionUID = 1611835912889091255L;

	public AsnCltToSvrSnmpDevTrapReceiverBindLst() {
	
	}

	public AsnCltToSvrSnmpDevTrapReceiverBindLst(AsnCltToSvrSnmpDevTrapReceiverBindLst o) {
		super();
		copy(o);
	}

}
