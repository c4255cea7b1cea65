/*
 * User check request that combines a token, which starts as an empty instance, with user name and
 * password bytes, which start null.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMUserCheckReq extends BaseFStruct {
	public AsnSMToken token = new AsnSMToken();
	public byte[] userName;
	public byte[] password;
	
	public AsnSMUserCheckReq(){
	}
	
	public AsnSMUserCheckReq(AsnSMUserCheckReq xheir){
		super();
		this.copy(xheir);
	}
}
