/*
 * List of AsniFMSUnionError entries used as the errorList of AsniFMSUnionErrorSruct; the copy
 * constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSUnionErrorSructSeqOf1 extends BaseFStructList<AsniFMSUnionError>{

	private static final long serialVersionUID = 2501552522772326096L;

	public AsniFMSUnionErrorSructSeqOf1() {
    }

    public AsniFMSUnionErrorSructSeqOf1(AsniFMSUnionErrorSructSeqOf1 pValue) {
        copy(pValue);
    }
}
