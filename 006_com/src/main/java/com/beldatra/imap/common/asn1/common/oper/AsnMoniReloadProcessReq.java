/*
 * Request carrying a user ID in bytes and an integer sequence number; neither field has an
 * initializer, so both stay null until the caller sets them.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMoniReloadProcessReq extends BaseFStruct
{

	public byte[] strUserID;/*OCTET STRING*/
	public java.math.BigInteger reloadReqSequenceNo;/*INTEGER*/
	public AsnMoniReloadProcessReq(){}
	public AsnMoniReloadProcessReq(AsnMoniReloadProcessReq t){
		this.copy(t);
	}
}
