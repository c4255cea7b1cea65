/*
 * List of AsniFMSUnionError entries serving as the optional successList of AsniFMSError; copying
 * delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSErrorSeqOf extends BaseFStructList<AsniFMSUnionError>{

	private static final long serialVersionUID = -7085102885416486923L;

	public AsniFMSErrorSeqOf() {
    }

    public AsniFMSErrorSeqOf(AsniFMSErrorSeqOf pValue) {
        copy(pValue);
    }

}
