/*
 * RSA key held as raw modulus and exponent byte arrays, nested inside the key response structures.
 */
package com.huawei.commextend.security;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRsaKey extends BaseFStruct {
    /**
     * Both arrays stay null until set, because neither constructor allocates them.
     */
    public byte[] modulus;
    public byte[] exponent;
    /**
     * Default constructor.
     */
    public AsnRsaKey() {
        super();
    }

    /**
     * Copy constructor.<br>
     *
     * @param struct AsnRsaKey
     */
    public AsnRsaKey(AsnRsaKey struct) {
        super();
        copy(struct);
    }
}
