/*
 * Carries two byte-array IDs and two BigInteger coordinates for a node. The default constructor
 * creates nothing, so every field starts null.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNodePos extends BaseFStruct {
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    public java.math.BigInteger iPosX;
    public java.math.BigInteger iPosY;

    public AsnNodePos() {
    }

    public AsnNodePos(AsnNodePos value) {
        super();
        copy(value);
    }
}
