/*
 * One rights entry keyed by a numeric user ID, plus four numbers: otid, ostid, oid and cmdid. Each
 * is a BigInteger and is null until set.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMRightInfo extends BaseFStruct {
	public java.math.BigInteger userid;
	public java.math.BigInteger otid;
	public java.math.BigInteger ostid;
	public java.math.BigInteger oid;
	public java.math.BigInteger cmdid;
	
	public AsnSMRightInfo(){
	}
	
	public AsnSMRightInfo(AsnSMRightInfo xheir){
		super();
		this.copy(xheir);
	}
}
