/*
 * Response structure that pairs a numeric result with a single public key given as modulus and
 * exponent bytes.
 */
package com.huawei.commextend.security;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetRsaPublicKeyRsp extends BaseFStruct {
    public BigInteger result;
    /**
     * Starts as an empty AsnRsaKey rather than null, so its modulus and exponent can be set
     * directly.
     */
    public AsnRsaKey publicKey = new AsnRsaKey();
    /**
     * Default constructor.
     */
    public AsnGetRsaPublicKeyRsp() {
        super();
    }
    /**
     * Copy constructor.<br>
     *
     * @param struct AsnGetRsaPublicKeyRsp
     */
    public AsnGetRsaPublicKeyRsp(AsnGetRsaPublicKeyRsp struct) {
        super();
        copy(struct);
    }
}
