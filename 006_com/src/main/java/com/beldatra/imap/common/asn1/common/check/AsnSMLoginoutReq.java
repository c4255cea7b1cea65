/*
 * Request structure pairing a session token, which starts as an empty instance, with terminal ID
 * bytes.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSMLoginoutReq extends BaseFStruct {
	public AsnSMToken token = new AsnSMToken();
	@Optional(value = 4, tagClass = 0)
	public byte[] terminalID;
	
	public AsnSMLoginoutReq(){
	}
	
	public AsnSMLoginoutReq(AsnSMLoginoutReq xheir){
		super();
		this.copy(xheir);
	}
}
