/*
 * Typed BaseFStructList that holds device IDs as BigInteger values, used as the iDevIDSet field of
 * AsnMapIfDevParaReq. Copying goes through the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Set of device IDs
 *
 */
@NiClass
public class AsnMapIfDevParaReqSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -1789101470229972980L;

    public AsnMapIfDevParaReqSeqOf() {}

    public AsnMapIfDevParaReqSeqOf(AsnMapIfDevParaReqSeqOf arg) {
        this.copy(arg);
    }
}
