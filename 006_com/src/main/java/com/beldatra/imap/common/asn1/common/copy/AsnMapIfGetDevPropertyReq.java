/*
 * Request structure with a BigInteger and a list of BigInteger values held in lstDevID. The
 * constructor creates the list empty and leaves iUserID null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfGetDevPropertyReq extends BaseFStruct
{
	public BigInteger iUserID;
	public AsnMapIfGetDevPropertyReqSeqOf lstDevID;

	public AsnMapIfGetDevPropertyReq(AsnMapIfGetDevPropertyReq other) {
		this();
		copy(other);
	}
	
	public AsnMapIfGetDevPropertyReq() {
		this.lstDevID = new AsnMapIfGetDevPropertyReqSeqOf();
		return;
	}

}
