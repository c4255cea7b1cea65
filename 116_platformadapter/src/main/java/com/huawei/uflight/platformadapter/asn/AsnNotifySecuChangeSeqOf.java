/*
 * Typed BaseFStructList of BigInteger values, used as the optional userIDList of
 * AsnNotifySecuChange. The no-argument constructor only calls super, and the copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SequenceOf struct
 *
 */
@NiClass
public class AsnNotifySecuChangeSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = 4938326863333431862L;

    public AsnNotifySecuChangeSeqOf() {
        super();
    }

    /**
     * @param arg
     */
    public AsnNotifySecuChangeSeqOf(AsnNotifySecuChangeSeqOf arg) {
        this.copy(arg);
    }

}
