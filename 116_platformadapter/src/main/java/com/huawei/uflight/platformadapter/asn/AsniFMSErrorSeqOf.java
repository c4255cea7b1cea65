/*
 * List of AsniFMSUnionError entries with the same element type as AsniFMSErrorSeqOf1; the copy
 * constructor fills it from src.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsniFMSErrorSeqOf extends BaseFStructList<AsniFMSUnionError> {
    private static final long serialVersionUID = 8476102319116240041L;

    public AsniFMSErrorSeqOf() {
    }


    public AsniFMSErrorSeqOf(AsniFMSErrorSeqOf src) {
        this.copy(src);
    }
}
