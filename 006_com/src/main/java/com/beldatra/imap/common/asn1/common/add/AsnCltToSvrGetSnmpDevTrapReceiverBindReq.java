/*
 * Request structure whose only field is the BigInteger iUserID, left null until assigned; the copy
 * constructor passes the source to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCltToSvrGetSnmpDevTrapReceiverBindReq extends BaseFStruct  {

	public BigInteger  iUserID;



	public AsnCltToSvrGetSnmpDevTrapReceiverBindReq() {
	}

	public AsnCltToSvrGetSnmpDevTrapReceiverBindReq( AsnCltToSvrGetSnmpDevTrapReceiverBindReq o) {
		super( );
		copy(o);
	}




}
