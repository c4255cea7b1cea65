/*
 * Response structure holding a single integer result, left null by the no-argument constructor and
 * filled by copy from src.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSecondaryAuthRsp extends BaseFStruct {
    public BigInteger result;

    public AsnSecondaryAuthRsp() {
    }


    public AsnSecondaryAuthRsp(AsnSecondaryAuthRsp src) {
        this.copy(src);
    }
}
