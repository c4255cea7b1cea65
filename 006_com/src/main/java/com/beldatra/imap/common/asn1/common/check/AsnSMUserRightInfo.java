/*
 * Rights entry shaped like AsnSMRightInfo, except that the user is given as username bytes instead
 * of a numeric ID; the other four fields are BigIntegers.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMUserRightInfo extends BaseFStruct {
	public byte[] username;
	public java.math.BigInteger otid;
	public java.math.BigInteger ostid;
	public java.math.BigInteger oid;
	public java.math.BigInteger cmdid;
	
	public AsnSMUserRightInfo(){
	}
	
	public AsnSMUserRightInfo(AsnSMUserRightInfo xheir){
		super();
		this.copy(xheir);
	}
}
