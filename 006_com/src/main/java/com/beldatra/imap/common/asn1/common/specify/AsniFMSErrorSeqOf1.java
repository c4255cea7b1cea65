/*
 * List of AsniFMSUnionError entries serving as the optional errorList of AsniFMSError; copying
 * delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSErrorSeqOf1 extends BaseFStructList<AsniFMSUnionError>{

	private static final long serialVersionUID = 4770755703570274369L;

	public AsniFMSErrorSeqOf1() {
	}

	public AsniFMSErrorSeqOf1(AsniFMSErrorSeqOf1 pValue) {
		copy(pValue);
	}

}
