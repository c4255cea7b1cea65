package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Set of device IDs as the input parameter of the interface
 *
 */
@NiClass
public class AsnMapIfGetDevPropertyReqSeqOf extends BaseFStructList<BigInteger> {

    /**
     * Changing serialVersionUID breaks Java deserialization of existing instances of this list.
     */
    private static final long serialVersionUID = -8819150992782364156L;

    public AsnMapIfGetDevPropertyReqSeqOf() {}

    public AsnMapIfGetDevPropertyReqSeqOf(AsnMapIfGetDevPropertyReqSeqOf arg) {
        this.copy(arg);
    }
}
