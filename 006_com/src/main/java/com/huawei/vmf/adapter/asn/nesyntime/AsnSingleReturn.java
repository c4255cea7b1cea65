/*
 * Outcome record: a boolean isSuccess, which starts false, plus an Optional BigInteger retCode and
 * an Optional byte[] reason, both of which start null.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSingleReturn extends BaseFStruct {
    public boolean isSuccess;
    @Optional(0)
    public BigInteger retCode;
    @Optional(1)
    public byte[] reason;

    public AsnSingleReturn() {
    }

    public AsnSingleReturn(final AsnSingleReturn value) {
        copy(value);
    }

}
