/*
 * Holds the one field of a request for an RSA key pair: a user ID, kept as a BigInteger.
 */
package com.huawei.commextend.security;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetRsaKeyReq extends BaseFStruct {
    public BigInteger userID;

    /**
     * Default constructor.
     */
    public AsnGetRsaKeyReq() {
        super();
    }

    /**
     * Copy constructor.<br>
     *
     * @param struct AsnGetRsaKeyReq
     */
    public AsnGetRsaKeyReq(AsnGetRsaKeyReq struct) {
        super();
        // Field values come from the given struct through the inherited copy method.
        copy(struct);
    }
}
