/*
 * Wraps a single BigInteger identifier iID so it can be held in AsnIntIDList; copying delegates to
 * the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnIntID extends BaseFStruct {
	public BigInteger iID;

	public AsnIntID() {
	}

	public AsnIntID(AsnIntID pValue) {
		copy(pValue);
	}
}
