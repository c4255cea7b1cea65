/*
 * Response structure holding a numeric result and an equNE byte payload, both null until set.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetEquNEByNERsp extends BaseFStruct {
    public BigInteger result;
    public byte[] equNE;

    public AsnGetEquNEByNERsp() {
    }

    public AsnGetEquNEByNERsp(AsnGetEquNEByNERsp arg) {
        this.copy(arg);
    }
}
