/*
 * Pairs a submap ID with a numeric return code, so a result can be given for each submap.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubmapReturnCode extends BaseFStruct {
	public byte[] strSubmapID;
	public java.math.BigInteger iReturnCode;
	
	public AsnSubmapReturnCode(){
	}
	
	public AsnSubmapReturnCode(AsnSubmapReturnCode xheir){
		super();
		this.copy(xheir);
	}
}
