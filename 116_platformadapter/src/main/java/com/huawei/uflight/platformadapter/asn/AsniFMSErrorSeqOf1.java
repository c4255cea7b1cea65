/*
 * Second list of AsniFMSUnionError entries, a separate class from AsniFMSErrorSeqOf though it
 * holds the same element type.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsniFMSErrorSeqOf1 extends BaseFStructList<AsniFMSUnionError> {
    private static final long serialVersionUID = 1455263221635535725L;

    public AsniFMSErrorSeqOf1() {
    }


    public AsniFMSErrorSeqOf1(AsniFMSErrorSeqOf1 src) {
        this.copy(src);
    }
}
