/*
 * List of AsniFMSUnionError entries used as the successList of AsniFMSUnionErrorSruct; the copy
 * constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSUnionErrorSructSeqOf extends BaseFStructList<AsniFMSUnionError>{

	private static final long serialVersionUID = 8477076073231453842L;

	public AsniFMSUnionErrorSructSeqOf() {
    }

    public AsniFMSUnionErrorSructSeqOf(AsniFMSUnionErrorSructSeqOf pValue) {
        copy(pValue);
    }
}
