/*
 * Login request structure carrying a user, password bytes, a numeric client type and terminal ID
 * bytes.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.user.SMUser;

@NiClass
public class AsnSMLoginReq extends BaseFStruct {
	/**
	 * Starts as an empty SMUser, so it is non-null on a fresh instance, while the byte and number
	 * fields start null.
	 */
	public SMUser user = new SMUser();
	public byte[] pwd;
	public java.math.BigInteger clientType;
	public byte[] terminalID;
	
	public AsnSMLoginReq(){
	}
	
	public AsnSMLoginReq(AsnSMLoginReq xheir){
		super();
		this.copy(xheir);
	}
}
