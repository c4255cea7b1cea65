/*
 * Rights check response that carries a single numeric result, which is null until it is set or
 * read in.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMRightCheckRsp extends BaseFStruct {
	public java.math.BigInteger result;
	
	public AsnSMRightCheckRsp(){
	}
	
	public AsnSMRightCheckRsp(AsnSMRightCheckRsp xheir){
		super();
		this.copy(xheir);
	}
}
