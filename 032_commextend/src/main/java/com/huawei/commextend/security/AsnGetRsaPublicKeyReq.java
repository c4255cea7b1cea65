/*
 * Holds the one field of a request for an RSA public key only: a user ID, kept as a BigInteger.
 */
package com.huawei.commextend.security;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetRsaPublicKeyReq extends BaseFStruct {
    public BigInteger userID;
    /**
     * Default constructor.
     */
    public AsnGetRsaPublicKeyReq() {
        super();
    }

    /**
     * Copy constructor.<br>
     *
     * @param struct AsnGetRsaPublicKeyReq
     */
    public AsnGetRsaPublicKeyReq(AsnGetRsaPublicKeyReq struct) {
        super();
        // Field values come from the given struct through the inherited copy method.
        copy(struct);
    }
}
