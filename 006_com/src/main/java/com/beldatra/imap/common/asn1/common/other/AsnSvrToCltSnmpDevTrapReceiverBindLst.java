/*
 * Typed list of AsnSvrToCltSnmpDevTrapReceiverBind records that forms the item list of the binding
 * response; it is copied through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSvrToCltSnmpDevTrapReceiverBindLst extends BaseFStructList<AsnSvrToCltSnmpDevTrapReceiverBind>{
	private static final long serialVersionUID = 3203776057017196317L;

	public AsnSvrToCltSnmpDevTrapReceiverBindLst() {

	}

	public AsnSvrToCltSnmpDevTrapReceiverBindLst(
			AsnSvrToCltSnmpDevTrapReceiverBindLst value) {
		super();
		copy(value);
	}
}
