/*
 * Wraps a single BigInteger user identifier lUserID, null until set; the copy constructor
 * delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsniFMSUserID extends BaseFStruct {

	public BigInteger lUserID;

	public AsniFMSUserID() {
	}

	public AsniFMSUserID(AsniFMSUserID pValue) {
		copy(pValue);
	}
}
