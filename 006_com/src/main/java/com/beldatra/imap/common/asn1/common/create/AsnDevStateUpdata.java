/*
 * Carries a resource distinguished name as raw bytes together with an integer state value. Both
 * are null until set.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevStateUpdata extends BaseFStruct {
    public byte[] resDN;
    public BigInteger iState;

    public AsnDevStateUpdata() {
    }

    public AsnDevStateUpdata(AsnDevStateUpdata ADevStateUpdata) {
        this.copy(ADevStateUpdata);
    }
}
