/*
 * Request structure carrying a user ID, a list of device-to-trap-receiver bindings and an optional
 * autoAttachTrapReceiver value; the binding list is allocated at construction rather than left
 * null.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrSetSnmpDevTrapReceiverBindReq extends BaseFStruct  {

	public BigInteger  iUserID;
	public AsnCltToSvrSnmpDevTrapReceiverBindLst  lstItem = new AsnCltToSvrSnmpDevTrapReceiverBindLst();
	/**
	 * Optional under tag 0 and null by default, so it stays unset unless a caller assigns it.
	 */
	@Optional(0)
	public BigInteger  autoAttachTrapReceiver = null;



	public AsnCltToSvrSetSnmpDevTrapReceiverBindReq() {
	}

	public AsnCltToSvrSetSnmpDevTrapReceiverBindReq( AsnCltToSvrSetSnmpDevTrapReceiverBindReq o) {
		super(  );
		copy(o);
	}




}
