/*
 * Response structure holding only a BigInteger result, null until set or decoded; the copy
 * constructor takes it from another instance through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIsNeedSecondaryAuthRsp extends BaseFStruct {

    public BigInteger result;

    public AsnIsNeedSecondaryAuthRsp() {
        super();
    }

    public AsnIsNeedSecondaryAuthRsp(AsnIsNeedSecondaryAuthRsp other) {
        super();
        this.copy(other);
    }

}
