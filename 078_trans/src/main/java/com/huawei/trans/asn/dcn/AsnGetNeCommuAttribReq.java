/*
 * Request for the communication attributes of one NE. It carries the user, an istoNE flag and the
 * NE identifier.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetNeCommuAttribReq extends BaseFStruct {
    public BigInteger userId;
    public boolean istoNE;
    public BigInteger neId;

    public AsnGetNeCommuAttribReq() {
    }

    public AsnGetNeCommuAttribReq(AsnGetNeCommuAttribReq friend) {
        copy(friend);
    }

    /**
     * Relies on BigInteger.intValue, so a null neId throws NullPointerException. A value wider
     * than 32 bits keeps only its low 32 bits; for example, 4294967301 gives 5.
     */
    public int getNEID() {
        return neId.intValue();
    }
}
