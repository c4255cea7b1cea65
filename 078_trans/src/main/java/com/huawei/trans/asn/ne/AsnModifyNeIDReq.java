/*
 * Carries a userID together with src and snk NE ids.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyNeIDReq extends BaseFStruct {
    public AsnModifyNeIDReq() {
    }

    public AsnModifyNeIDReq(AsnModifyNeIDReq arg) {
        copy(arg);
    }

    /**
     * Uses src, not snk, as the request's NE id; src must be non-null and is cut to its low 32
     * bits.
     */
    public int getNEID() {
        return src.intValue();
    }

    public BigInteger userID;
    public BigInteger src;
    public BigInteger snk;
}
