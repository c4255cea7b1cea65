/*
 * Pairs a server name in bytes with an integer result, and serves as the element of
 * AsnMoniReloadProcessRspSeqOf1.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMoniResult extends BaseFStruct
{

	public byte[] strServerName;/*OCTET STRING*/
	public java.math.BigInteger ulResult;/*INTEGER*/
	public AsnMoniResult(){}
	public AsnMoniResult(AsnMoniResult t){
		this.copy(t);
	}
}
