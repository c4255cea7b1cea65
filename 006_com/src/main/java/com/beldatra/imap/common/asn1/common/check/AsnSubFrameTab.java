/*
 * Pairs resDN bytes with a numeric frame ID; both start null.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubFrameTab extends BaseFStruct {
	public byte[] resDN;
	public java.math.BigInteger iFrameID;
	
	public AsnSubFrameTab(){
	}
	
	public AsnSubFrameTab(AsnSubFrameTab xheir){
		super();
		this.copy(xheir);
	}
}
