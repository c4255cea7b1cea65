/*
 * Login response structure with a result code, a session flag and a token, plus two lists, one of
 * authority IDs and one of parameters.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSMLoginRsp extends BaseFStruct {
	public java.math.BigInteger result;
	public java.math.BigInteger sessionFlag;
	public AsnSMToken token = new AsnSMToken();
	@Optional(0)
	public AsnSMLoginRspSeqOf authorityList;
	@Optional(1)
	public AsnSMLoginRspSeqOf1 paraList;
	
	public AsnSMLoginRsp(){
	}
	
	public AsnSMLoginRsp(AsnSMLoginRsp xheir){
		super();
		this.copy(xheir);
	}
}
