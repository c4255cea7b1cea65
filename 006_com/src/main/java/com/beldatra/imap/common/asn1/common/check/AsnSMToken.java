/*
 * Session token made of a numeric user ID, a numeric session ID and token bytes; login responses,
 * logout requests and user check requests embed it.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMToken extends BaseFStruct {
	public java.math.BigInteger userID;
	public java.math.BigInteger sessionID;
	public byte[] strToken;
	
	public AsnSMToken(){
	}
	
	public AsnSMToken(AsnSMToken xheir){
		super();
		this.copy(xheir);
	}
}
