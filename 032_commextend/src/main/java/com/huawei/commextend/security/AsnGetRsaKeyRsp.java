/*
 * Response structure that pairs a numeric result with a public key and a private key, each a
 * modulus and exponent.
 */
package com.huawei.commextend.security;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetRsaKeyRsp extends BaseFStruct {
    public BigInteger result;
    /**
     * Both key fields start as empty AsnRsaKey objects rather than null, so their modulus and
     * exponent can be set without first creating the holder.
     */
    public AsnRsaKey publicKey = new AsnRsaKey();
    public AsnRsaKey privateKey = new AsnRsaKey();
    /**
     * Default constructor.
     */
    public AsnGetRsaKeyRsp() {
        super();
    }

    /**
     * Copy constructor.<br>
     *
     * @param struct AsnGetRsaKeyRsp
     */
    public AsnGetRsaKeyRsp(AsnGetRsaKeyRsp struct) {
        super();
        copy(struct);
    }
}
